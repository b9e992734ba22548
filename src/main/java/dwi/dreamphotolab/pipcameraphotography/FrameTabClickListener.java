package dwi.dreamphotolab.pipcameraphotography;

import android.view.View;

class FrameTabClickListener implements View.OnClickListener
{
    final MainActivity activity;
    FrameTabClickListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    /**
     * Mirror of the effect tab: hides the effect panel and slides the frame panel in only if it is
     * hidden. The values 0 and 8 are View.VISIBLE and View.GONE.
     */
    public void onClick(View view)
    {
        activity.effectTab.setBackgroundResource(R.drawable.effect);
        activity.frameTab.setBackgroundResource(R.drawable.pip_photo1);
        if (activity.effectPanel.getVisibility() == 0)
            activity.effectPanel.setVisibility(8);

        if (activity.framePanel.getVisibility() != 0)
        {
            activity.framePanel.startAnimation(activity.slideAnimation);
            activity.framePanel.setVisibility(0);
        }
    }
}
