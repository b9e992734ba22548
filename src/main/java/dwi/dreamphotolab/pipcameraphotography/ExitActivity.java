package dwi.dreamphotolab.pipcameraphotography;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

/**
 * Asks whether to leave the app: done closes it, cancel goes back to the start screen.
 */
public class ExitActivity extends Activity
{
    ImageButton exitButton;
    ImageButton cancelButton;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        exitButton = findViewById(R.id.exitButton);
        cancelButton = findViewById(R.id.cancelButton);
        // StartActivity finishes itself as it opens this screen, so the start screen is no longer
        // underneath.
        exitButton.setOnClickListener(new ExitDoneClickListener(this));
        cancelButton.setOnClickListener(new ExitCancelClickListener(this));
    }
}
