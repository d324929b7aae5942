package com.ralvibex.maxplayer.ActivitiesUI;

import android.graphics.Color;
import android.view.View;

/**
 * Leaves selection mode: hides the action bars, clears the row's mark, reloads the videos and
 * turns long-click back on.
 */
class GalleryDoneListener implements View.OnClickListener {
    final VideoGalleryActivity activity;
    /**
     * The row marked when selection began. Its background goes back to transparent.
     */
    final View view;

    GalleryDoneListener(VideoGalleryActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void onClick(View v) {
        // The flag is static, so clearing it ends selection mode for every reader of
        // VideoGalleryActivity.isSelectionMode.
        VideoGalleryActivity.isSelectionMode = false;
        activity.actionLayout.setVisibility(View.GONE);
        activity.shareLayout.setVisibility(View.GONE);
        view.setBackgroundColor(Color.TRANSPARENT);
        new VideoListLoader(activity).execute();
        activity.enableLongClick();
    }
}
