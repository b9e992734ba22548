/*
 * Dismisses the delete confirmation dialog when its NO button is pressed; the dialog is cancelled
 * and the photo file stays untouched.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{
    final DeleteClickListener deleteListener;
    DeleteCancelListener(DeleteClickListener deleteClickListener)
    {
        deleteListener=deleteClickListener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
