/*
 * Robolectric tests of the saved-pictures flow. Pictures are written straight into the app's
 * pictures folder with chosen modification times, then reached through the start screen, the
 * creations grid and the full view. Each step builds the next activity from the intent the
 * previous one started, read from its shadow, so the clicks must happen in this order. A last test
 * checks the adapter's sample-size arithmetic on fixed dimensions.
 */
package dwi.dreamphotolab.pipcameraphotography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest
{
    /**
     * Writes a 40x30 JPEG under name and sets the modification time that the grid's newest-first
     * sort reads. The file is returned for later existence checks.
     */
    static File savePicture(String name, long modified) throws IOException
    {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file))
        {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Opens My Creations from the start screen, then the full view of the grid's item at position.
     */
    static FullActivity openFromList(int position)
    {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.creationsButton).performClick();
        CreationActivity list = Robolectric.buildActivity(CreationActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) list.findViewById(R.id.grid);
        // Clicking a grid item runs its item click listener with the position, and that listener
        // is what starts FullActivity.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        return Robolectric.buildActivity(FullActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * Taps delete, then the given dialog button, then idles the main looper. After that, the toast
     * and any started activity can be checked.
     */
    static void answer(FullActivity full, int button)
    {
        full.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void creationsListNewestFirstAndTapOpensFullView() throws IOException
    {
        File older = savePicture("older.jpg", 1000000000L);
        savePicture("newer.jpg", 2000000000L);
        // Position 1 is the older file, because the later timestamp of newer.jpg puts it at
        // position 0.
        FullActivity full = openFromList(1);
        assertEquals(older.getAbsolutePath(), full.photoPath);
        // The shown bitmap keeps the saved width of 40.
        assertEquals(40, ((BitmapDrawable) ((ImageView) full.findViewById(R.id.fullImage)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void deleteAsksFirstAndReportsAFileThatCannotGo() throws IOException
    {
        File picture = savePicture("picture.jpg", 1000000000L);
        FullActivity full = openFromList(0);
        // A negative answer must leave the file in place.
        answer(full, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(picture.exists());

        answer(full, AlertDialog.BUTTON_POSITIVE);
        assertFalse(picture.exists());
        assertEquals("Delete SuccessFully....", ShadowToast.getTextOfLatestToast());
        assertEquals(CreationActivity.class.getName(), shadowOf(full).getNextStartedActivity().getComponent().getClassName());
        assertTrue(full.isFinishing());

        // This is a fresh full view for a path whose file is removed next. The positive answer
        // then has nothing to delete, so the screen must stay open and start nothing.
        full = Robolectric.buildActivity(FullActivity.class, new Intent().putExtra("path", picture.getPath())).setup().get();
        // Robolectric's decodeFile leaves an empty file behind, so it is removed again here.
        picture.delete();
        answer(full, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Image Not Delete", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).getNextStartedActivity());
        assertFalse(full.isFinishing());
    }

    @Test
    public void sampleSizeComesFromTheShorterSideRounded()
    {
        GalleryAdapter adapter = new GalleryAdapter(null, RuntimeEnvironment.getApplication());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each row is width, height and the expected sample size for a 200x200 request. The
        // expectations equal the shorter side divided by 200, rounded: 3000/200 is 15, 500/200 =
        // 2.5 gives 3, 100/200 = 0.5 gives 1, and 50/200 = 0.25 gives 0.
        int[][] cases = {{4000, 3000, 15}, {3000, 4000, 15}, {150, 100, 1}, {300, 50, 0}, {640, 500, 3}};
        for (int[] size : cases)
        {
            options.outWidth = size[0];
            options.outHeight = size[1];
            assertEquals(size[2], adapter.calculateInSampleSize(options, 200, 200));
        }
    }
}
