/*
 * Checks the per-pixel effects of ImageEffects and MainActivity on 1x1 bitmaps against
 * hand-computed values, including clamping and kept alpha. The two kernel effects are checked on a
 * 3x3 square, where only the centre has all eight neighbours.
 */
package dwi.dreamphotolab.pipcameraphotography;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageEffectsTest
{
    final ImageEffects effects = new ImageEffects();

    static Bitmap pixel(int color)
    {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, color);
        return bitmap;
    }

    /**
     * A 3x3 bitmap of colour around, with centre in the middle.
     */
    static Bitmap square(int around, int centre)
    {
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(around);
        bitmap.setPixel(1, 1, centre);
        return bitmap;
    }

    @Test
    public void colourEffectsFollowTheirRulesAndClamp()
    {
        // Blue is 200 times 1.67 = 334, clamped to 255; red and green stay.
        assertEquals(Color.rgb(100, 100, 255),
                effects.applyIntensityFilter(pixel(Color.rgb(100, 100, 200)), 3, 67.0F).getPixel(0, 0));
        // Each channel is rounded down to a multiple of 32: 100 gives 96, 63 gives 32, 255 gives
        // 224.
        assertEquals(Color.rgb(96, 32, 224),
                effects.applyLevelFilter(pixel(Color.rgb(100, 63, 255)), 32).getPixel(0, 0));
        // 100*1.5+10 = 160, 200*0.5+10 = 110, and 150*2+10 = 310, clamped to 255.
        assertEquals(Color.rgb(160, 110, 255),
                effects.applyColorBalance(pixel(Color.rgb(100, 200, 150)), 10, 1.5, 0.5, 2.0).getPixel(0, 0));
        assertEquals(Color.rgb(245, 155, 0),
                MainActivity.createStyledBitmap(pixel(Color.rgb(10, 100, 255))).getPixel(0, 0));
        // 0.299*200 + 0.587*100 = 118.5, truncated to 118.
        assertEquals(Color.rgb(118, 118, 118),
                MainActivity.createFilteredBitmap(pixel(Color.rgb(200, 100, 0))).getPixel(0, 0));
        // Grey 118 plus 100 times 0.5, 1.0 and 2.0 gives 168, 218 and 318, clamped to 255.
        assertEquals(Color.rgb(168, 218, 255),
                MainActivity.createTonedBitmap(pixel(Color.rgb(200, 100, 0)), 100, 0.5, 1.0, 2.0).getPixel(0, 0));
        // Each channel moves halfway to magenta (255, 0, 255) with integer division: 177, 100,
        // 152.
        assertEquals(Color.rgb(177, 100, 152),
                MainActivity.createTintedBitmap(pixel(Color.rgb(100, 200, 50)), Color.MAGENTA).getPixel(0, 0));
        // Alpha 0x80 passes through unchanged.
        assertEquals(0x80, Color.alpha(MainActivity.createStyledBitmap(pixel(Color.argb(0x80, 0, 0, 0))).getPixel(0, 0)));
    }

    @Test
    public void kernelEffectsWriteTheCentreClampedAndLeaveTheBorder()
    {
        Bitmap embossed = effects.applyStyleFilter(square(Color.rgb(100, 150, 200), Color.rgb(100, 150, 200)));
        // On a flat square the kernel weights sum to zero (-4 + 4), so every channel is just the
        // offset 127.
        assertEquals(Color.rgb(127, 127, 127), embossed.getPixel(1, 1));
        // Border pixels are expected to stay 0, the new bitmap's initial value.
        assertEquals(0, embossed.getPixel(0, 0));

        Bitmap sharpened = effects.applyBasicFilter(square(Color.rgb(0, 60, 90), Color.rgb(200, 30, 90)));
        // Red is 200*11 = 2200, over 3 and clamped to 255. Green is 330 - 8*60 = -150, clamped to
        // 0. Blue is (990 - 8*90)/3 = 90.
        assertEquals(Color.rgb(255, 0, 90), sharpened.getPixel(1, 1));
        assertEquals(0, sharpened.getPixel(2, 2));
    }
}
