/*
 * Opens the full-screen viewer for a tapped grid item, passing that item's file path as the "path"
 * extra of the intent that starts FullActivity.
 */
package dwi.dreamphotolab.pipcameraphotography;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    final CreationActivity activity;
    GalleryItemClickListener(CreationActivity creationActivity)
    {
        activity=creationActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes activity.paths, so that list must hold the same entries, in the
        // same order, as the grid's adapter.
        String path = activity.paths.get(position);
        Intent fullIntent = new Intent(activity, FullActivity.class);
        fullIntent.putExtra("path", path);
        activity.startActivity(fullIntent);
    }
}
