/*
 * Passes a tapped thumbnail's index to MainActivity.selectThumbnail, reading the index from the
 * tag of the ImageView given at construction.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.view.View;
import android.widget.ImageView;

class ThumbnailClickListener implements View.OnClickListener
{
    final MainActivity activity;
    private final ImageView imageView;

    ThumbnailClickListener(MainActivity mainActivity,ImageView imageview)
    {
        activity=mainActivity;
        imageView=imageview;
    }

    public void onClick(View view)
    {
        // The tag must be numeric; a missing tag throws NullPointerException and a non-numeric one
        // throws NumberFormatException before selectThumbnail is reached.
        int position = Integer.parseInt(imageView.getTag().toString());
        activity.selectThumbnail(position);
    }
}
