package dwi.dreamphotolab.pipcameraphotography;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under its host, Robolectric: opens the launcher activity, prints the texts that
 * its screen shows and writes a PNG of its window to target/start.png. Its name keeps it out of a
 * plain mvn test; run it with mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher
{
    @Test
    public void start() throws Exception
    {
        // setup() takes the activity through create, start, resume and visible, so its window is
        // attached before it is read.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // createBitmap rejects a zero size, so the window must have been given a width and height.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the working directory, so the target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png"))
        {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start.png");
    }

    static void printTexts(View view)
    {
        // isShown is false when the view or any ancestor is hidden, so hidden texts are not
        // printed.
        if (view instanceof TextView && view.isShown())
            System.out.println(((TextView) view).getText());
        // Depth first, in child order, so texts print in layout order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
