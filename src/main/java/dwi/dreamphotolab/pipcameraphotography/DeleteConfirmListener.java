/*
 * Deletes the photo shown in FullActivity once the user confirms. On success it shows a toast,
 * opens CreationActivity and finishes the viewer; on failure it only shows a toast.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final DeleteClickListener deleteListener;
    DeleteConfirmListener(DeleteClickListener deleteClickListener)
    {
        deleteListener=deleteClickListener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // The path comes from the activity's photoPath field, reached through the click listener
        // that built the dialog.
        File file = new File(deleteListener.activity.photoPath);
        // File.delete returns false for a missing file or one that cannot be removed, so those
        // cases land in the else branch and the screen stays open.
        if (file.delete())
        {
            Toast.makeText(deleteListener.activity.getApplicationContext(),
                    "Delete SuccessFully....", Toast.LENGTH_SHORT).show();

            Intent creationsIntent = new Intent(deleteListener.activity, CreationActivity.class);
            deleteListener.activity.startActivity(creationsIntent);
            // Finishing the viewer keeps the user from going back to a photo whose file no longer
            // exists.
            deleteListener.activity.finish();
        }
        else
        {
            Toast.makeText(deleteListener.activity.getApplicationContext(),
                    "Image Not Delete", Toast.LENGTH_SHORT).show();
        }
    }
}
