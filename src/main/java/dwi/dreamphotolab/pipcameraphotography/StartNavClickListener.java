/*
 * Returns from MainActivity to the start screen by launching StartActivity and finishing the
 * current activity.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.content.Intent;
import android.view.View;

class StartNavClickListener implements View.OnClickListener
{
    final MainActivity activity;
    StartNavClickListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    public void onClick(View view)
    {
        Intent startIntent = new Intent(activity, StartActivity.class);
        activity.startActivity(startIntent);
        // Finishing removes the editor from the back stack, so Back from the start screen does not
        // reopen it.
        activity.finish();
    }
}
