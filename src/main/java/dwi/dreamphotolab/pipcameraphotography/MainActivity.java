package dwi.dreamphotolab.pipcameraphotography;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The editor. The picked photo is shown twice: as the background (image A) and inside the
 * selected frame (image B). Effects start from bitmapA and bitmapB, which stay unchanged.
 */
public class MainActivity extends Activity
{
    /**
     * Indexed by the position given to selectThumbnail; a position outside 0..2 throws.
     */
    static final int[] FRAMES = {R.drawable.frame0, R.drawable.frame1, R.drawable.frame2};
    /**
     * Example: a 900x600 photo is decoded with sample 2, giving 450x300.
     */
    static final int MAX_SIDE = 600;

    View effectTab;
    View frameTab;
    View framePanel;
    View effectPanel;
    View pictureArea;
    Animation slideAnimation;
    RadioGroup filterGroup;
    RadioButton optionOne;
    RadioButton optionTwo;
    ImageView imageA;
    ImageView imageB;
    ImageView frameView;
    Bitmap bitmapA;
    Bitmap bitmapB;
    ImageEffects effects = new ImageEffects();
    InterstitialAd interstitialAd;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        effectTab = findViewById(R.id.effectTab);
        frameTab = findViewById(R.id.frameTab);
        framePanel = findViewById(R.id.framePanel);
        effectPanel = findViewById(R.id.effectPanel);
        pictureArea = findViewById(R.id.pictureArea);
        filterGroup = findViewById(R.id.filterGroup);
        optionOne = findViewById(R.id.optionOne);
        optionTwo = findViewById(R.id.optionTwo);
        imageA = findViewById(R.id.imageA);
        imageB = findViewById(R.id.imageB);
        frameView = findViewById(R.id.frameView);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);

        bitmapA = decodePhoto(getIntent().getData());
        if (bitmapA == null)
        {
            Toast.makeText(getApplicationContext(), "Photo not readable", Toast.LENGTH_SHORT).show();
            // onCreate returns here because everything after it needs bitmapA.
            finish();
            return;
        }
        // Both images share one bitmap. Effects return new bitmaps and leave their source
        // unchanged.
        bitmapB = bitmapA;
        imageA.setImageBitmap(bitmapA);
        imageB.setImageBitmap(bitmapB);

        frameTab.setOnClickListener(new FrameTabClickListener(this));
        effectTab.setOnClickListener(new EffectTabClickListener(this));
        findViewById(R.id.homeButton).setOnClickListener(new StartNavClickListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new TaskStartClickListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new NetworkCheckClickListener(this));

        LinearLayout frameList = findViewById(R.id.frameList);
        // Every child of frameList must be an ImageView, or the cast fails.
        for (int i = 0; i < frameList.getChildCount(); ++i)
        {
            ImageView thumbnail = (ImageView) frameList.getChildAt(i);
            thumbnail.setOnClickListener(new ThumbnailClickListener(this, thumbnail));
        }

        // One thumbnail for each effect, tagged with its position, which FilterClickListener reads.
        LinearLayout effectList = findViewById(R.id.effectList);
        String[] names = getResources().getStringArray(R.array.effect_names);
        for (int i = 0; i < names.length; ++i)
        {
            View item = getLayoutInflater().inflate(R.layout.effect_item, effectList, false);
            ImageView thumbnail = item.findViewById(R.id.effectImage);
            thumbnail.setTag(String.valueOf(i));
            // Hue advances 25 degrees per effect, e.g. the fourteenth (i = 13) gets 325.
            thumbnail.setBackgroundColor(Color.HSVToColor(new float[]{i * 25f, 0.5f, 0.95f}));
            thumbnail.setOnClickListener(new FilterClickListener(this, thumbnail));
            ((TextView) item.findViewById(R.id.effectName)).setText(names[i]);
            effectList.addView(item);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new MainAdListener(this));
    }

    /**
     * Decodes the photo at uri, halving it until its longer side is at most MAX_SIDE, or returns
     * null when it cannot be read.
     */
    Bitmap decodePhoto(Uri uri)
    {
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size. The stream is consumed, so it is opened again
            // for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Integer division, doubling the sample: 4000x3000 gives 4000, 2000, 1000, then 500,
            // so sample 8 and 500x375. An unreadable size stays at -1 and keeps sample 1; the
            // second decode then returns null.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE)
                options.inSampleSize *= 2;

            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap photo = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return photo;
        }
        catch (IOException e)
        {
            // Only IOException is caught; onCreate treats null as an unreadable photo.
            return null;
        }
    }

    /**
     * Called when the ad after saving is closed: shows the saved pictures.
     */
    void handleAdEvent()
    {
        startActivity(new Intent(this, CreationActivity.class));
    }

    void selectThumbnail(int position)
    {
        frameView.setImageResource(FRAMES[position]);
    }

    /**
     * Draws the composed picture (image A, the frame and image B) as the screen shows it.
     */
    Bitmap drawPicture()
    {
        // pictureArea must be laid out, because createBitmap rejects a zero width or height.
        Bitmap picture = Bitmap.createBitmap(pictureArea.getWidth(), pictureArea.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws through the view tree, so the file matches the screen at pictureArea's size.
        pictureArea.draw(new Canvas(picture));
        return picture;
    }

    /**
     * Writes picture as a JPEG under a new name into the creations folder. Returns the file, or
     * null when it could not be written.
     */
    File writePicture(Bitmap picture)
    {
        // Named by the current time in milliseconds, so names sort in saving order.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PIP_" + System.currentTimeMillis() + ".jpg");
        try
        {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG keeps no alpha; transparent parts are stored opaque.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /**
     * Negative: 255 - c for each channel.
     */
    static Bitmap createStyledBitmap(Bitmap src)
    {
        return ImageEffects.mapPixels(src, rgb -> {
            for (int i = 0; i < 3; ++i)
                rgb[i] = 255 - rgb[i];
        });
    }

    /**
     * Grey: each channel set to the luminance.
     */
    static Bitmap createFilteredBitmap(Bitmap src)
    {
        // The luminance is computed before any of the three stores, so it uses the original
        // values: (200, 100, 0) gives 118 in all three.
        return ImageEffects.mapPixels(src, rgb -> rgb[0] = rgb[1] = rgb[2] = ImageEffects.luminance(rgb));
    }

    /**
     * Toning: the luminance plus depth times each channel's factor.
     */
    static Bitmap createTonedBitmap(Bitmap src, int depth, double red, double green, double blue)
    {
        return ImageEffects.mapPixels(src, rgb -> {
            int grey = ImageEffects.luminance(rgb);
            // Example: grey 118 with depth 100 and factors 0.5, 1, 2 gives 168, 218 and 318,
            // clamped to 255.
            rgb[0] = (int) (grey + depth * red);
            rgb[1] = (int) (grey + depth * green);
            rgb[2] = (int) (grey + depth * blue);
        });
    }

    /**
     * Each channel halfway between its own value and color's.
     */
    static Bitmap createTintedBitmap(Bitmap src, int color)
    {
        return ImageEffects.mapPixels(src, rgb -> {
            // Integer halving: (100 + 255) / 2 = 177.
            rgb[0] = (rgb[0] + Color.red(color)) / 2;
            rgb[1] = (rgb[1] + Color.green(color)) / 2;
            rgb[2] = (rgb[2] + Color.blue(color)) / 2;
        });
    }
}
