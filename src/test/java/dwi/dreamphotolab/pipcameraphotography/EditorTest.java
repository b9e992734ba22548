/*
 * Robolectric tests of the editor, each opening it the way a user does. A 900x600 JPEG is written
 * to a temp file and the start screen's pick button is tapped. The pick result carrying that
 * file's Uri is delivered back, and the editor is built from the intent the start screen then
 * started. AsyncTasks run inline, so saving and sharing have finished once the main looper is
 * idled. The tests drive tabs, thumbnails, effects and the save and share buttons, then check
 * views, the pictures folder and the next started activity.
 */
package dwi.dreamphotolab.pipcameraphotography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest
{
    @Before
    public void runTasksAtOnce()
    {
        // Replaces the AsyncTask executor with one that runs each task on the calling thread. It
        // must be set before any task starts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Picks a 900x600 photo on the start screen and opens the editor that it starts.
     */
    static MainActivity openEditor() throws IOException
    {
        Bitmap photo = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.startButton).performClick();
        Intent pick = shadowOf(start).getNextStartedActivity();
        // receiveResult routes the reply to StartActivity.onActivityResult with the pick's request
        // code, which starts MainActivity with the Uri.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    static Bitmap shown(ImageView view)
    {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static File[] creations(Context context)
    {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
    }

    static String started(Activity activity)
    {
        // Each call takes the next started intent off the shadow's queue, so a second call reads
        // the one after it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void editorShowsThePhotoTwiceAndSwitchesPanels() throws IOException
    {
        MainActivity editor = openEditor();
        // The longer side 900 exceeds 600, so decodePhoto doubles the sample size once to 2. Then
        // 900/2 = 450 is at most 600, which gives 450x300.
        assertEquals(450, editor.bitmapA.getWidth());
        assertEquals(300, editor.bitmapA.getHeight());
        // Both image views show the decoded bitmap objects themselves.
        assertSame(editor.bitmapA, shown(editor.imageA));
        assertSame(editor.bitmapB, shown(editor.imageB));
        assertEquals(View.VISIBLE, editor.framePanel.getVisibility());

        editor.effectTab.performClick();
        assertEquals(View.VISIBLE, editor.effectPanel.getVisibility());
        assertEquals(View.GONE, editor.framePanel.getVisibility());
        editor.frameTab.performClick();
        assertEquals(View.VISIBLE, editor.framePanel.getVisibility());
        assertEquals(View.GONE, editor.effectPanel.getVisibility());

        editor.findViewById(R.id.homeButton).performClick();
        assertEquals(StartActivity.class.getName(), started(editor));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void thumbnailShowsItsFrameBehindImageB() throws IOException
    {
        MainActivity editor = openEditor();
        // The thumbnail tagged "2" is expected to put frame2 into frameView.
        editor.findViewById(R.id.frameList).findViewWithTag("2").performClick();
        assertEquals(R.drawable.frame2, shadowOf(editor.frameView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void effectChangesTheChosenImageAndOriginalRestoresIt() throws IOException
    {
        MainActivity editor = openEditor();
        // The both-images option is checked before any effect is chosen.
        assertEquals(R.id.optionBoth, editor.filterGroup.getCheckedRadioButtonId());
        editor.effectTab.performClick();
        ViewGroup effects = (ViewGroup) editor.findViewById(R.id.effectList);
        // Fourteen items, one per effect name, each tagged with its index.
        assertEquals(14, effects.getChildCount());

        // With option one, only image A should change. Tag 8 is expected to give the negative: red
        // becomes 255 minus bitmapA's red at the same pixel, while image B still shows bitmapB.
        editor.optionOne.performClick();
        effects.findViewWithTag("8").performClick();
        int before = editor.bitmapA.getPixel(5, 5);
        assertEquals(255 - Color.red(before), Color.red(shown(editor.imageA).getPixel(5, 5)));
        assertSame(editor.bitmapB, shown(editor.imageB));

        // Tag 0 puts bitmapA itself back, since the originals are never modified.
        effects.findViewWithTag("0").performClick();
        assertSame(editor.bitmapA, shown(editor.imageA));
    }

    @Test
    public void saveWritesThePictureAndOpensCreations() throws IOException
    {
        MainActivity editor = openEditor();
        editor.findViewById(R.id.saveButton).performClick();
        // After idling, the save has finished and the next started activity is expected to be the
        // creations list.
        shadowOf(Looper.getMainLooper()).idle();

        File[] saved = creations(editor);
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // drawPicture renders pictureArea at its own size, so the JPEG matches it.
        assertEquals(editor.pictureArea.getWidth(), picture.getWidth());
        assertEquals(editor.pictureArea.getHeight(), picture.getHeight());
        assertEquals(CreationActivity.class.getName(), started(editor));
    }

    @Test
    public void shareNeedsANetworkAndOffersTheSavedFile() throws IOException
    {
        MainActivity editor = openEditor();
        editor.findViewById(R.id.shareButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = creations(editor);
        assertEquals(1, saved.length);
        // Sharing saves first, then starts a chooser wrapping an ACTION_SEND whose stream is the
        // saved file's Uri.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(Uri.fromFile(saved[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // With no active network, the share button is expected to toast and save nothing, so the
        // folder still holds one file.
        shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        editor.findViewById(R.id.shareButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Connect to internet.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, creations(editor).length);
    }
}
