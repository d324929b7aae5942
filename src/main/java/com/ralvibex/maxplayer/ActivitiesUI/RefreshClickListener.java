/*
 * Starts a new album loader task on each click to reload the folder list; earlier tasks are left
 * running.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

/**
 * Reloads the folder list on every click.
 */
class RefreshClickListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;

    RefreshClickListener(VideoAlbumListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        new VideoAlbumLoader(this.activity).execute();
    }
}
