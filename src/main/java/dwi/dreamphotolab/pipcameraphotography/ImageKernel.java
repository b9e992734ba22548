/*
 * Holds a square convolution kernel with a divisor and offset, and applies a 3x3 kernel to a
 * bitmap pixel by pixel. Callers create an ImageKernel, fill it with setKernel, then pass it to
 * applyKernel.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageKernel
{
    public double[][] kernel;
    public double divisor;
    public double offset;

    /**
     * A new kernel starts as all zeros with divisor 1 and offset 1, so setKernel must be called
     * before use.
     */
    public ImageKernel(int size)
    {
        this.divisor=1;
        this.offset=1;
        this.kernel=new double[size][size];
    }

    static public Bitmap applyKernel(Bitmap src, ImageKernel kernel)
    {
        // The window is fixed at 3x3 whatever size the kernel was built with, so the kernel must
        // be at least 3x3.
        int size=3;
        int red=0;
        int green=0;
        int blue=0;
        int width=src.getWidth();
        int height=src.getHeight();
        Bitmap result=Bitmap.createBitmap(width, height, src.getConfig());
        int alpha=0;
        int[][] sourcePixels=new int[size][size];
        // x and y are the window's top-left corner and stop size-1 short of each edge. Because of
        // this the one-pixel border of the result is never written by the loop.
        for (int x=0; x<width - (size - 1); ++x)
        {
            for (int y=0; y<height - (size - 1); ++y)
            {
                for (int i=0; i<size; ++i)
                    for (int j=0; j<size; ++j)
                        sourcePixels[i][j]=src.getPixel(x + i, y + j);

                red=0;
                green=0;
                blue=0;
                // Alpha is copied from the window's center pixel and is not convolved.
                alpha=Color.alpha(sourcePixels[size/2][size/2]);
                for (int i=0; i<size; ++i)
                {
                    for (int j=0; j<size; ++j)
                    {
                        int r=Color.red(sourcePixels[i][j]);
                        int g=Color.green(sourcePixels[i][j]);
                        int b=Color.blue(sourcePixels[i][j]);
                        // The running sum is cast to int after every term, so each partial product
                        // is truncated as the sum grows.
                        red=(int)(red + r * kernel.kernel[i][j]);
                        green=(int)(green + g* kernel.kernel[i][j]);
                        blue=(int)(blue + b* kernel.kernel[i][j]);
                    }
                }

                // For example, with divisor 9, offset 1 and a channel sum of 900, the result is
                // 900/9 + 1 = 101 before clamping to 0..255.
                red=(int)(red / kernel.divisor + kernel.offset);
                green=(int)(green / kernel.divisor + kernel.offset);
                blue=(int)(blue / kernel.divisor + kernel.offset);
                if (red < 0)red=0;
                else if (red > 255)red=255;

                if (green < 0)green=0;
                else if (green > 255)green=255;

                if (blue < 0)blue=0;
                else if (blue > 255)blue=255;

                // The result goes to the window's center pixel, which is (x+1, y+1) for a 3x3
                // window.
                result.setPixel(x + (size/2), y + (size/2), Color.argb(alpha, red, green, blue));
            }
        }

        return result;
    }

    /**
     * Copies only the top-left 3x3 values, so the argument must be at least 3x3 and any larger
     * kernel is partly ignored.
     */
    public void setKernel(double[][] kernel)
    {
        for (int i=0; i<3; ++i)
            for (int j=0; j<3;++j)
                this.kernel[i][j]=kernel[i][j];

    }
}
