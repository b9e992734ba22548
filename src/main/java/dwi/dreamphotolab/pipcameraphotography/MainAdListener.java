/*
 * Forwards the d callback inherited from a_2 to MainActivity.handleAdEvent.
 */
package dwi.dreamphotolab.pipcameraphotography;

import com.google.android.gms.ads.a_2;

class MainAdListener extends a_2
{
    final MainActivity activity;
    MainAdListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    public void d()
    {
        activity.handleAdEvent();
    }
}
