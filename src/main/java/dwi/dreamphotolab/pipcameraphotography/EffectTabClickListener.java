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
     * The values 0 and 8 are View.VISIBLE and View.GONE. This hides the frame panel and slides the
     * effect panel in only if it is not already showing, so the animation does not replay.
     */
    public void onClick(View view)
    {
        activity.effectTab.setBackgroundResource(R.drawable.effect1);
        activity.frameTab.setBackgroundResource(R.drawable.pip_photo);
        if (activity.framePanel.getVisibility() == 0)
            activity.framePanel.setVisibility(8);

        if (activity.effectPanel.getVisibility() != 0)
        {
            activity.effectPanel.startAnimation(activity.slideAnimation);
            activity.effectPanel.setVisibility(0);
        }

    }
}
