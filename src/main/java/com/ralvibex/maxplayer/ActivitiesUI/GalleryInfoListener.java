/*
 * Opens a dialog with no title for one gallery video. The location field gets the file's parent
 * folder and the size field gets the activity's formatted size. The dialog's only button dismisses
 * it.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralvibex.maxplayer.R;

import java.io.File;

/**
 * Shows the location and size of the video at this position.
 */
class GalleryInfoListener implements View.OnClickListener {
    final VideoGalleryActivity activity;
    final int position;

    GalleryInfoListener(VideoGalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        // Only the path is used and the file is never opened, so the parent folder comes from the
        // path text alone.
        File file = new File(VideoGalleryActivity.mediaItems.get(position).path);
        ((TextView) dialog.findViewById(R.id.location)).setText(file.getParent());
        ((TextView) dialog.findViewById(R.id.size)).setText(activity.formatSizeMb(file));
        dialog.findViewById(R.id.btn_yes).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
