package dwi.dreamphotolab.pipcameraphotography;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: picks a photo for the editor, opens the creations list, and asks before leaving.
 */
public class StartActivity extends Activity
{
    /**
     * Request code for the gallery pick; only results carrying it open the editor.
     */
    static final int PICK_PHOTO = 1;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.startButton).setOnClickListener(new PickPhotoClickListener(this));
        findViewById(R.id.creationsButton).setOnClickListener(new CreationsClickListener(this));
    }

    /**
     * A picked photo opens the editor with its Uri. A cancelled pick stays on this screen.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null)
        {
            Intent editor = new Intent(this, MainActivity.class);
            // The editor reads this Uri from getIntent().getData().
            editor.setData(data.getData());
            startActivity(editor);
        }
    }

    public void onBackPressed()
    {
        // Back does not leave the app directly. It opens the exit question, and the start screen
        // is finished.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
