package dwi.dreamphotolab.pipcameraphotography;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

/**
 * Saves the editor's picture into the creations folder, then shows the ad, whose closing opens
 * the creations list. The picture is drawn on the UI thread and written in the background.
 */
class LocalTask extends AsyncTask<String, Void, File>
{
    final MainActivity activity;
    private ProgressDialog dialog;
    private Bitmap picture;

    LocalTask(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    protected void onPreExecute()
    {
        dialog = ProgressDialog.show(activity, null, "Saving...");
        // drawPicture reads the views, so it runs here on the UI thread. doInBackground only
        // compresses and writes.
        picture = activity.drawPicture();
    }

    protected File doInBackground(String... params)
    {
        return activity.writePicture(picture);
    }

    protected void onPostExecute(File file)
    {
        dialog.dismiss();
        // writePicture returns null when the file could not be written.
        if (file == null)
            Toast.makeText(activity.getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
        else
            done(file);
    }

    void done(File file)
    {
        Toast.makeText(activity.getApplicationContext(), "Image saved", Toast.LENGTH_SHORT).show();
        activity.interstitialAd.show();
    }
}
