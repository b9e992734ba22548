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
     * hidden.
     */
    public void onClick(View view)
    {
        activity.effectTab.setBackgroundResource(R.drawable.effect);
        activity.frameTab.setBackgroundResource(R.drawable.pip_photo1);
        if (activity.effectPanel.getVisibility() == View.VISIBLE)
            activity.effectPanel.setVisibility(View.GONE);

        if (activity.framePanel.getVisibility() != View.VISIBLE)
        {
            activity.framePanel.startAnimation(activity.slideAnimation);
            activity.framePanel.setVisibility(View.VISIBLE);
        }
    }
}
