// Stands in for the ads SDK's interstitial ad. No ad server is here, so show() loads nothing
// and reports the ad closed at once by calling the listener's d().
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    private a_2 listener;

    public InterstitialAd(Context context)
    {
    }

    public void setAdListener(a_2 adListener)
    {
        listener = adListener;
    }

    public void show()
    {
        if (listener != null)
            listener.d();
    }
}
