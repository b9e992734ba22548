package dwi.dreamphotolab.pipcameraphotography;

import android.view.View;

class EffectTabClickListener implements View.OnClickListener
{
    final MainActivity activity;
    EffectTabClickListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    /**
     * Hides the frame panel and slides the effect panel in only if it is not already showing, so
     * the animation does not replay.
     */
    public void onClick(View view)
    {
        activity.effectTab.setBackgroundResource(R.drawable.effect1);
        activity.frameTab.setBackgroundResource(R.drawable.pip_photo);
        if (activity.framePanel.getVisibility() == View.VISIBLE)
            activity.framePanel.setVisibility(View.GONE);

        if (activity.effectPanel.getVisibility() != View.VISIBLE)
        {
            activity.effectPanel.startAnimation(activity.slideAnimation);
            activity.effectPanel.setVisibility(View.VISIBLE);
        }

    }
}
