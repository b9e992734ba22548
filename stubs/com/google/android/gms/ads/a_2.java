// Stands in for the ads SDK's ad listener, whose obfuscated name and callback the app uses.
// No ad server is here: InterstitialAd.show() calls d() at once, as when an ad is closed.
package com.google.android.gms.ads;

public abstract class a_2
{
    /**
     * Called when the ad is closed.
     */
    public void d()
    {
    }
}
