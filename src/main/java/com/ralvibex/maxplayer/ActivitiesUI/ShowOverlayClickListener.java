/*
 * Makes the player's top bar visible on click, with no animation, and leaves
 * ScreenConfig.overlayState untouched.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

class ShowOverlayClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ShowOverlayClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topBar.setVisibility(View.VISIBLE);
    }
}
