/*
 * Returns false for every long click, so the event is not consumed and no long-click action runs
 * here.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

class VideoItemLongClickListener implements View.OnLongClickListener {
    final VideoGalleryAdapter adapter;

    VideoItemLongClickListener(VideoGalleryAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
