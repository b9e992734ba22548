/*
 * Checks connectivity when its view is clicked. If an active network is available and connected,
 * and the activity already holds an interstitial ad, it starts an InternetTask; without a network
 * it shows a toast asking the user to connect.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

class NetworkCheckClickListener implements View.OnClickListener
{
    final MainActivity activity;
    NetworkCheckClickListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    public void onClick(View view)
    {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no active network, so the null test must come
        // first, before isAvailable and isConnected are called.
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected())
        {
            // With a network but no loaded interstitial ad, the click does nothing and shows no
            // message.
            if (activity.interstitialAd != null)
                new InternetTask(activity).execute();
        }
        else
        {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "Connect to internet.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
