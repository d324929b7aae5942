package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

/**
 * The selection bar's back button, which leaves selection mode as done does.
 */
class GalleryBackListener extends GalleryDoneListener {
    /**
     * Passes the marked row view up, so back clears its mark as done does.
     */
    GalleryBackListener(VideoGalleryActivity activity, View view) {
        super(activity, view);
    }
}
