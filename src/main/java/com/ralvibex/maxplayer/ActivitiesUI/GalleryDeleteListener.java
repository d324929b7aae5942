/*
 * Deletes one gallery video only after the user confirms. The first click builds a confirm dialog
 * with this same object as its OK handler, so the dialog overload runs only for OK. The position
 * indexes the activity's shared static media list, so it must still match the list on screen when
 * OK is pressed.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.io.File;

/**
 * Confirms before deleting the video at this position. OK deletes the file and its media store row,
 * leaves selection mode and reloads; CANCEL keeps it.
 */
class GalleryDeleteListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final VideoGalleryActivity activity;
    final int position;

    GalleryDeleteListener(VideoGalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("DELETE");
        alert.setMessage("This video will be deleted..");
        alert.setPositiveButton("OK", this);
        // Cancel gets no listener, so it only closes the dialog and nothing is touched.
        alert.setNegativeButton("CANCEL", null);
        alert.show();
    }

    public void onClick(DialogInterface dialog, int which) {
        // The file goes first and then its media store row; the reload afterwards rebuilds the
        // list from the store, so the deleted video drops out.
        File file = new File(VideoGalleryActivity.mediaItems.get(position).path);
        file.delete();
        activity.deleteFromMediaStore(activity, file);
        VideoGalleryActivity.isSelectionMode = false;
        activity.actionLayout.setVisibility(View.GONE);
        activity.shareLayout.setVisibility(View.GONE);
        activity.enableLongClick();
        new VideoListLoader(activity).execute();
    }
}
