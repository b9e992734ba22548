package dwi.dreamphotolab.pipcameraphotography;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows one saved picture, from the extra "path", with a button to delete it.
 */
public class FullActivity extends Activity
{
    String photoPath;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full);
        photoPath = getIntent().getStringExtra("path");
        ImageView fullImage = findViewById(R.id.fullImage);
        // GalleryAdapter gets a null first argument because only its decoding is used here; the
        // picture is decoded for an 800x800 request.
        fullImage.setImageBitmap(new GalleryAdapter(null, this).decodeSampledBitmap(photoPath, 800, 800));
        findViewById(R.id.deleteButton).setOnClickListener(new DeleteClickListener(this));
    }
}
