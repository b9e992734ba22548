/*
 * Handles the confirm button on the exit screen by swapping its image and finishing ExitActivity
 * without starting any other screen.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.view.View;

class ExitDoneClickListener implements View.OnClickListener
{
    final ExitActivity activity;
    ExitDoneClickListener(ExitActivity exitActivity)
    {
        activity=exitActivity;
    }

    public void onClick(View view)
    {
        activity.exitButton.setImageResource(R.drawable.done1);
        activity.finish();
    }
}
