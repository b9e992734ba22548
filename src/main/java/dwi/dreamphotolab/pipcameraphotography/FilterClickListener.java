/*
 * Applies one of fourteen picture effects to the two bitmaps of the picture-in-picture editor when
 * a filter thumbnail is tapped. The thumbnail's tag gives the effect index, and the activity's
 * radio group picks the target: only image A, only image B, or both. Each effect is computed from
 * the untouched bitmapA and bitmapB held by MainActivity, never from what is currently shown. A
 * new choice therefore replaces the previous effect instead of stacking on it. Effects come from
 * the activity's effects helper or from static MainActivity builders.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

class FilterClickListener implements View.OnClickListener
{
    final MainActivity activity;
    /**
     * The thumbnail whose tag holds the effect index; it is stored separately from the clicked
     * view passed to onClick.
     */
    private final ImageView imageView;

    FilterClickListener(MainActivity mainActivity,ImageView imageview)
    {
        activity=mainActivity;
        imageView=imageview;
    }

    public void onClick(View view)
    {
        // The tag must be a number; a missing tag throws NullPointerException and a non-numeric
        // one throws NumberFormatException. Indexes outside 0 to 13 match no branch, so nothing
        // changes on screen.
        int position = Integer.parseInt(imageView.getTag().toString());
        // Holds the processed bitmap for image A, or for the single target when only one image is
        // chosen.
        Bitmap Pipeffect = null;
        int selected = activity.filterGroup.getCheckedRadioButtonId();
        // Defaults to 2, meaning both images. This covers a third radio option and also no
        // selection at all, where getCheckedRadioButtonId returns -1.
        int choose = 2;
        // For example, with optionTwo checked, selected equals optionTwo's id, choose becomes 1,
        // and only imageB is changed below.
        if (selected == activity.optionOne.getId()) {
            choose = 0;
        } else if (selected == activity.optionTwo.getId()) {
            choose = 1;
        }

        // Effect 0 restores the original bitmaps, undoing any earlier effect on the chosen target.
        if (position == 0)
        {
            if (choose == 0)
                activity.imageA.setImageBitmap(activity.bitmapA);
            else if (choose == 1)
                activity.imageB.setImageBitmap(activity.bitmapB);
            else {
                // In the both case, image B is always set before image A; this order is the same
                // in every branch below.
                activity.imageB.setImageBitmap(activity.bitmapB);
                activity.imageA.setImageBitmap(activity.bitmapA);
            }
        }

        // Effects 1 to 13 repeat the same three-way pattern: process bitmapA for choice 0, bitmapB
        // for choice 1, and both separately for choice 2.
        if (position == 1)
        {
            if (choose == 0)
            {
                // Intensity filter with fixed arguments 3 and 67.0F; the result goes into a new
                // bitmap and the source stays as it was.
                Pipeffect = activity.effects.applyIntensityFilter(activity.bitmapA, 3, 67.0F);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = activity.effects.applyIntensityFilter(activity.bitmapB, 3, 67.0F);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else {
                Pipeffect = activity.effects.applyIntensityFilter(activity.bitmapA, 3, 67.0F);
                // In the both case each source gets its own filter call, so two bitmaps are
                // computed on the UI thread for a single tap.
                Bitmap bitmap1 = activity.effects.applyIntensityFilter(activity.bitmapB, 3, 67.0F);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);

            }
        }

        if (position == 2)
        {
            if (choose == 0)
            {
                // Effects 2 and 3 call the same level filter and differ only in the integer
                // argument, 32 here and 64 below.
                Pipeffect = activity.effects.applyLevelFilter(activity.bitmapA, 32);
                activity.imageA.setImageBitmap(Pipeffect);
            }
           else if (choose == 1)
            {
                Pipeffect = activity.effects.applyLevelFilter(activity.bitmapB, 32);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = activity.effects.applyLevelFilter(activity.bitmapA, 32);
                Bitmap bitmap1 = activity.effects.applyLevelFilter(activity.bitmapB, 32);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
        }

        if (position == 3)
        {
            if (choose == 0)
            {
                Pipeffect = activity.effects.applyLevelFilter(activity.bitmapA, 64);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = activity.effects.applyLevelFilter(activity.bitmapB, 64);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = activity.effects.applyLevelFilter(activity.bitmapA, 64);
                Bitmap bitmap1 = activity.effects.applyLevelFilter(activity.bitmapB, 64);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
        }

        if (position == 4)
        {
            if (choose == 0)
            {
                // Style filter with no extra arguments, applied to the original bitmap of the
                // chosen image.
                Pipeffect = activity.effects.applyStyleFilter(activity.bitmapA);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = activity.effects.applyStyleFilter(activity.bitmapB);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = activity.effects.applyStyleFilter(activity.bitmapA);
                Bitmap bitmap1 = activity.effects.applyStyleFilter(activity.bitmapB);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
        }

        if (position == 5)
        {
            if (choose == 0)
            {
                // Basic filter with no extra arguments.
                Pipeffect = activity.effects.applyBasicFilter(activity.bitmapA);
                activity.imageA.setImageBitmap(Pipeffect);

            }
            else if (choose == 1)
            {
                Pipeffect = activity.effects.applyBasicFilter(activity.bitmapB);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = activity.effects.applyBasicFilter(activity.bitmapA);
                Bitmap bitmap1 = activity.effects.applyBasicFilter(activity.bitmapB);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);

            }
        }
        if (position == 6)
        {
            if (choose == 0)
            {
                // Effects 6 and 7 are two presets of applyColorBalance. Both pass 10 first and
                // differ only in the three doubles, 1.2, 0.87, 2.1 here against 0.88, 2.45, 1.43
                // below.
                Pipeffect = activity.effects.applyColorBalance(activity.bitmapA, 10, 1.2, 0.87, 2.1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = activity.effects.applyColorBalance(activity.bitmapB, 10, 1.2, 0.87, 2.1);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = activity.effects.applyColorBalance(activity.bitmapA, 10, 1.2, 0.87, 2.1);
                Bitmap bitmap1 = activity.effects.applyColorBalance(activity.bitmapB, 10, 1.2, 0.87, 2.1);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);

            }
        }

        if (position == 7)
        {
            if (choose == 0)
            {
                Pipeffect = activity.effects.applyColorBalance(activity.bitmapA, 10, 0.88, 2.45, 1.43);
                activity.imageA.setImageBitmap(Pipeffect);
                }
            else if (choose == 1)
            {
                Pipeffect = activity.effects.applyColorBalance(activity.bitmapB, 10, 0.88, 2.45, 1.43);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = activity.effects.applyColorBalance(activity.bitmapA, 10, 0.88, 2.45, 1.43);
                Bitmap bitmap1 = activity.effects.applyColorBalance(activity.bitmapB, 10, 0.88, 2.45, 1.43);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);

            }
        }

        if (position == 8)
        {
            if (choose == 0)
            {
                // Effects 8 to 13 use static builders on MainActivity instead of the effects
                // helper, so they depend on no instance state other than the source bitmaps.
                Pipeffect = MainActivity.createStyledBitmap(activity.bitmapA);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = MainActivity.createStyledBitmap(activity.bitmapB);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = MainActivity.createStyledBitmap(activity.bitmapA);
                Bitmap bitmap1 = MainActivity.createStyledBitmap(activity.bitmapB);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);

            }
        }

        if (position == 9)
        {
            if (choose == 0 )
            {
                // Filtered-bitmap builder with no extra arguments.
                Pipeffect = MainActivity.createFilteredBitmap(activity.bitmapA);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = MainActivity.createFilteredBitmap(activity.bitmapB);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = MainActivity.createFilteredBitmap(activity.bitmapA);
                Bitmap bitmap1 = MainActivity.createFilteredBitmap(activity.bitmapB);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
        }

        if (position == 10)
        {
            if (choose == 0)
            {
                // Effects 10 and 11 are two presets of createTonedBitmap, with arguments 50, 0.3,
                // 0.8, 0.12 here and 70, 0.5, 0.5, 2.5 below.
                Pipeffect = MainActivity.createTonedBitmap(activity.bitmapA, 50, 0.3, 0.8, 0.12);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = MainActivity.createTonedBitmap(activity.bitmapB, 50, 0.3, 0.8, 0.12);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = MainActivity.createTonedBitmap(activity.bitmapA, 50, 0.3, 0.8, 0.12);
                Bitmap bitmap1 = MainActivity.createTonedBitmap(activity.bitmapB, 50, 0.3, 0.8, 0.12);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
        }

        if (position == 11)
        {
            if (choose == 0)
            {
                Pipeffect = MainActivity.createTonedBitmap(activity.bitmapA, 70, 0.5, 0.5, 2.5);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = MainActivity.createTonedBitmap(activity.bitmapB, 70, 0.5, 0.5, 2.5);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = MainActivity.createTonedBitmap(activity.bitmapA, 70, 0.5, 0.5, 2.5);
                Bitmap bitmap1 = MainActivity.createTonedBitmap(activity.bitmapB, 70, 0.5, 0.5, 2.5);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
        }

        if (position == 12)
        {
            if (choose == 0)
            {
                // Effects 12 and 13 call the same tint builder, with Color.GREEN here and
                // Color.MAGENTA below.
                Pipeffect = MainActivity.createTintedBitmap(activity.bitmapA, Color.GREEN);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = MainActivity.createTintedBitmap(activity.bitmapB, Color.GREEN);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = MainActivity.createTintedBitmap(activity.bitmapA, Color.GREEN);
                Bitmap bitmap1 = MainActivity.createTintedBitmap(activity.bitmapB, Color.GREEN);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
        }

        if (position == 13)
        {
            if (choose == 0)
            {
                Pipeffect = MainActivity.createTintedBitmap(activity.bitmapA, Color.MAGENTA);
                activity.imageA.setImageBitmap(Pipeffect);
            }
            else if (choose == 1)
            {
                Pipeffect = MainActivity.createTintedBitmap(activity.bitmapB, Color.MAGENTA);
                activity.imageB.setImageBitmap(Pipeffect);
            }
            else
            {
                Pipeffect = MainActivity.createTintedBitmap(activity.bitmapA, Color.MAGENTA);
                Bitmap bitmap1 = MainActivity.createTintedBitmap(activity.bitmapB, Color.MAGENTA);
                activity.imageB.setImageBitmap(bitmap1);
                activity.imageA.setImageBitmap(Pipeffect);
            }
        }
    }
}
