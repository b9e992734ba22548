/*
 * Feeds a grid of saved photos from a list of file paths. Paths are added in order through
 * addPath, and getView decodes each one at a reduced size. The decode reads the image bounds
 * first, then picks a power-of-sample factor, so large files are not loaded at full resolution
 * just to fill a small thumbnail cell.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter
{
    final CreationActivity activity;
    /**
     * The adapter's own path list; getCount and getView read only this list.
     */
    ArrayList<String> paths = new ArrayList<>();
    private Context context;

    public GalleryAdapter(CreationActivity creationActivity, Context context)
    {
        activity=creationActivity;
        this.context = context;
    }

    /**
     * Computes the sample factor from the shorter side. For an 800x600 image with a 200x200
     * request, width exceeds height, so the factor is round(600/200) = 3. An image no larger than
     * the request on either side keeps 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth)
        {
            if (width > height)
                inSampleSize =Math.round((float) height / reqHeight);
            else
                inSampleSize =Math.round((float) width / reqWidth);
        }

        return inSampleSize;
    }

    public Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode fills only outWidth and outHeight and
        // returns no pixels. Clearing it before the second decode is needed, or that call would
        // return no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    void addPath(String path)
    {
        paths.add(path);
    }

    public int getCount()
    {
        return paths.size();
    }

    /**
     * Returns null and 0 for every position, so callers must look items up by position in their
     * own list rather than through the adapter.
     */
    public Object getItem(int position)
    {
        return null;
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int itemposition, View view, ViewGroup parent)
    {
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses a recycled cell when the grid provides one and inflates a new cell only
        // otherwise. The bitmap is still decoded from disk on every call.
        if(view==null)
        view=inflater.inflate(R.layout.grid_singlecreation,parent,false);

        ImageView imageView = view.findViewById(R.id.grid_image);
        String imagePath = paths.get(itemposition);
        // Each cell is decoded at about 200x200 through the two-pass decode above.
        Bitmap bmp = decodeSampledBitmap(imagePath, 200, 200);
        imageView.setImageBitmap(bmp);

        return view;
    }
}
