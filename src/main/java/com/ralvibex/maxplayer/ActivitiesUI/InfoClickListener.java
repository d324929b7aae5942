/*
 * Copies the chosen album's path, video count and bucket name into the activity's selected fields,
 * then opens an InfoDialog that reads those fields when it is created.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.util.Log;
import android.view.View;

class InfoClickListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;

    InfoClickListener(VideoAlbumListActivity videoAlbumListActivity, int position) {
        this.activity = videoAlbumListActivity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // These fields must be set before show(), because InfoDialog.onCreate reads them to fill
        // in its text views.
        activity.selectedFolderPath = activity.albums.get(position).path;
        activity. selectedVideoCount = activity. albums.get(position).videoCount;
        activity. selectedName = activity. albums.get(position).bucketName;
        Log.i("xxxxx", "onClick: " + activity.selectedFolderPath +activity. selectedVideoCount +activity. selectedName);
        final InfoDialog infodialog = new InfoDialog(activity, activity);
        infodialog.show();
    }
}
