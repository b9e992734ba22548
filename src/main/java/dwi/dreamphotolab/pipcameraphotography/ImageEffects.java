package dwi.dreamphotolab.pipcameraphotography;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The editor's effects. Each returns a new bitmap of the source's size; alpha is kept and every
 * channel is clamped to 0..255.
 */
public class ImageEffects
{
    /**
     * Changes one pixel's red, green and blue, given in rgb[0], rgb[1] and rgb[2].
     */
    interface ChannelRule
    {
        void apply(int[] rgb);
    }

    /**
     * Reads every pixel into one array, applies rule, clamps, and writes into a new ARGB_8888
     * bitmap, leaving src unchanged. The rgb array is reused and refilled before each call.
     */
    static Bitmap mapPixels(Bitmap src, ChannelRule rule)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rgb = new int[3];
        for (int i = 0; i < pixels.length; ++i)
        {
            rgb[0] = Color.red(pixels[i]);
            rgb[1] = Color.green(pixels[i]);
            rgb[2] = Color.blue(pixels[i]);
            rule.apply(rgb);
            // Clamping after the rule lets rules overshoot, e.g. 200 * 1.67 = 334 is stored as
            // 255.
            pixels[i] = Color.argb(Color.alpha(pixels[i]), clamp(rgb[0]), clamp(rgb[1]), clamp(rgb[2]));
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    static int clamp(int value)
    {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * The luminance 0.299 R + 0.587 G + 0.114 B.
     */
    static int luminance(int[] rgb)
    {
        // The cast truncates, e.g. (200, 100, 0) gives 59.8 + 58.7 = 118.5, so 118.
        return (int) (0.299 * rgb[0] + 0.587 * rgb[1] + 0.114 * rgb[2]);
    }

    /**
     * Channel 1 (red), 2 (green) or 3 (blue) is multiplied by 1 + percent/100; the others stay.
     */
    public Bitmap applyIntensityFilter(Bitmap src, int channel, float percent)
    {
        // channel must be 1..3. The compound assignment truncates back to int: 200 with 67 percent
        // gives 334, then clamped to 255.
        return mapPixels(src, rgb -> rgb[channel - 1] *= 1 + percent / 100);
    }

    /**
     * Rounds each channel down to a multiple of step, so fewer colour levels remain.
     */
    public Bitmap applyLevelFilter(Bitmap src, int step)
    {
        return mapPixels(src, rgb -> {
            // step must be above zero, since it divides. Example: 100 / 32 * 32 = 96.
            for (int i = 0; i < 3; ++i)
                rgb[i] = rgb[i] / step * step;
        });
    }

    /**
     * Emboss: a 3x3 emboss kernel around mid grey.
     */
    public Bitmap applyStyleFilter(Bitmap src)
    {
        ImageKernel kernel = new ImageKernel(3);
        kernel.setKernel(new double[][]{{-1, 0, -1}, {0, 4, 0}, {-1, 0, -1}});
        // The weights add up to 0, so a flat area comes out as the offset, 127 grey.
        kernel.offset = 127;
        return ImageKernel.applyKernel(src, kernel);
    }

    /**
     * Sharpen: a 3x3 kernel whose weights add up to its divisor, so flat areas stay as they are.
     */
    public Bitmap applyBasicFilter(Bitmap src)
    {
        ImageKernel kernel = new ImageKernel(3);
        kernel.setKernel(new double[][]{{0, -2, 0}, {-2, 11, -2}, {0, -2, 0}});
        // 11 - 4 * 2 = 3 equals the divisor. A bright centre overshoots and is clamped: 200 among
        // 0s gives 11 * 200 / 3 = 733, so 255.
        kernel.divisor = 3;
        kernel.offset = 0;
        return ImageKernel.applyKernel(src, kernel);
    }

    /**
     * Each channel times its own factor, plus offset.
     */
    public Bitmap applyColorBalance(Bitmap src, int offset, double red, double green, double blue)
    {
        return mapPixels(src, rgb -> {
            // Example: 100 * 1.5 + 10 = 160; results beyond 0..255 are clamped.
            rgb[0] = (int) (rgb[0] * red + offset);
            rgb[1] = (int) (rgb[1] * green + offset);
            rgb[2] = (int) (rgb[2] * blue + offset);
        });
    }
}
