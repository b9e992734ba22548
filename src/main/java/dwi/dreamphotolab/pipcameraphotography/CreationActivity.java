/*
 * Builds the saved-pictures grid. It lists the app's external pictures folder and sorts it by
 * modification time. Each absolute path goes into both paths and the adapter in that same order,
 * so a grid position indexes both alike.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the saved pictures, newest first. paths holds them in the grid's order, so a tapped
 * position finds its file.
 */
public class CreationActivity extends Activity
{
    ArrayList<String> paths = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        GalleryAdapter adapter = new GalleryAdapter(this, this);
        // listFiles gives null when the folder cannot be listed, and the check below then leaves
        // the grid empty.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null)
        {
            // b is compared before a, so larger timestamps come first: 2000000000 sorts ahead of
            // 1000000000.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files)
            {
                paths.add(file.getAbsolutePath());
                adapter.addPath(file.getAbsolutePath());
            }
        }

        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new GalleryItemClickListener(this));
    }
}
