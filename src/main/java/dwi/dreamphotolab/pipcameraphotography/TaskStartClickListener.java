/*
 * Starts a LocalTask for MainActivity on click, but only once the activity's interstitial ad field
 * is non-null; otherwise the click does nothing.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.view.View;

class TaskStartClickListener implements View.OnClickListener
{
    final MainActivity activity;
    TaskStartClickListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    public void onClick(View view)
    {
        if (activity.interstitialAd != null)
        {
            new LocalTask(activity).execute();
        }
    }
}
