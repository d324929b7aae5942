/*
 * Click handler that closes the VideoGalleryActivity it was built with by calling its finish
 * method.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

class FinishButtonClickListener implements View.OnClickListener {
    final VideoGalleryActivity activity;

    FinishButtonClickListener(VideoGalleryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
