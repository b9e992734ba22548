/*
 * Click handler for the start screen's creations button. It keeps the StartActivity it was built
 * with and starts CreationActivity from it on each click.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.content.Intent;
import android.view.View;

class CreationsClickListener implements View.OnClickListener
{
    final StartActivity activity;
    CreationsClickListener(StartActivity startActivity)
    {
        activity=startActivity;
    }

    /**
     * Opens the list of saved pictures.
     */
    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, CreationActivity.class));
    }
}
