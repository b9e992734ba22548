package dwi.dreamphotolab.pipcameraphotography;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Saves the editor's picture as LocalTask does, then offers it to other apps.
 */
class InternetTask extends LocalTask
{
    InternetTask(MainActivity mainActivity)
    {
        super(mainActivity);
    }

    /**
     * Replaces LocalTask's toast and ad, so a shared save goes straight to a chooser holding the
     * file's Uri.
     */
    void done(File file)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
