/*
 * Asks for confirmation before an album folder is deleted: a click builds an alert whose OK button
 * goes to DeleteConfirmListener and whose CANCEL button goes to DeleteCancelListener.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;

    DeleteClickListener(VideoAlbumListActivity videoAlbumListActivity, int position) {
        this.activity = videoAlbumListActivity;
        // The row index is kept so DeleteConfirmListener can later look up the folder path in
        // activity.albums.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage("All files under these folder will be deleted..");
        alert.setTitle("DELETE");
        alert.setPositiveButton("OK", new DeleteConfirmListener(this));
        alert.setNegativeButton("CANCEL", new DeleteCancelListener(this));
        alert.show();

    }
}
