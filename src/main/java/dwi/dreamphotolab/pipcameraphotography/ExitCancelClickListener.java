/*
 * Handles the cancel button on the exit screen: it swaps the button image, opens StartActivity and
 * finishes ExitActivity, so the app returns to its start screen instead of closing.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.content.Intent;
import android.view.View;

class ExitCancelClickListener implements View.OnClickListener
{
    final ExitActivity activity;
    ExitCancelClickListener(ExitActivity exitActivity)
    {
        activity=exitActivity;
    }

    public void onClick(View view)
    {
        activity.cancelButton.setImageResource(R.drawable.cancel1);
        Intent startIntent = new Intent(activity, StartActivity.class);
        activity.startActivity(startIntent);
        // Finishing here takes the exit screen off the back stack, so Back from the start screen
        // does not return to it.
        activity.finish();
    }
}
