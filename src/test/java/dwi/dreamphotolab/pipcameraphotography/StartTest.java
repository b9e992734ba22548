/*
 * Drives StartActivity and ExitActivity under Robolectric and checks the intents they fire, taken
 * from the shadow's queue of started activities. Each getNextStartedActivity call removes the next
 * queued intent or gives null. The asserts therefore follow the order of clicks and results. The
 * pick result is fed back through receiveResult, so the activity's result handling runs without a
 * real gallery.
 */
package dwi.dreamphotolab.pipcameraphotography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void startScreenPicksPhotoOpensCreationsAndAsksBeforeLeaving()
    {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(start);

        start.findViewById(R.id.startButton).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled pick with a null data intent must start nothing, which the null from the
        // queue confirms.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Uri photo = Uri.parse("file:///sdcard/photo.jpg");
        // An OK result carrying the chosen Uri should open MainActivity with that same Uri as its
        // data.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());

        start.findViewById(R.id.creationsButton).performClick();
        assertEquals(CreationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Pressing back is expected to open the exit screen and finish the start screen, not
        // simply close it.
        start.onBackPressed();
        assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void exitScreenClosesOnDoneAndReturnsOnCancel()
    {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        Intent exitIntent = shadowOf(start).getNextStartedActivity();
        // ExitActivity is built from the intent StartActivity actually fired, so it starts as it
        // would in the app.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit.exitButton.performClick();
        assertTrue(exit.isFinishing());

        // A fresh instance is built because the first one is already finishing after the exit
        // click.
        exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit.cancelButton.performClick();
        // Cancel reopens StartActivity, since it finished on back, and closes the exit screen too.
        assertEquals(StartActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }
}
