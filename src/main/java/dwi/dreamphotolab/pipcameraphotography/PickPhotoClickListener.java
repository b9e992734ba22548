package dwi.dreamphotolab.pipcameraphotography;

import android.content.Intent;
import android.view.View;

class PickPhotoClickListener implements View.OnClickListener
{
    final StartActivity activity;
    PickPhotoClickListener(StartActivity startActivity)
    {
        activity=startActivity;
    }

    /**
     * Asks the gallery for a photo. The answer comes back to StartActivity.onActivityResult.
     */
    public void onClick(View view)
    {
        Intent pick = new Intent(Intent.ACTION_PICK);
        // Restricts the pick to images.
        pick.setType("image/*");
        // The request code has to be PICK_PHOTO, or onActivityResult ignores the answer.
        activity.startActivityForResult(pick, StartActivity.PICK_PHOTO);
    }
}
