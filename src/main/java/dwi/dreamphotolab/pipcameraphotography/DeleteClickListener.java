/*
 * Opens a YES/NO confirmation dialog before a photo is deleted. The YES button gets a
 * DeleteConfirmListener and the NO button a DeleteCancelListener, and both are handed this
 * listener so they can reach the owning FullActivity.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener
{
    final FullActivity activity;
    DeleteClickListener(FullActivity fullActivity)
    {
        activity=fullActivity;
    }

    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want delete this?");
        builder.setIcon(android.R.drawable.ic_menu_delete);
        // Only the YES path touches the file; without this dialog a single tap on the delete view
        // would remove the photo straight away.
        builder.setPositiveButton("YES",new DeleteConfirmListener(this));
        builder.setNegativeButton("NO",new DeleteCancelListener(this));
        builder.show();
    }
}
