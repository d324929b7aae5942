/*
 * Hides the player's top bar on click. It also calls hideOverlay() unless
 * ScreenConfig.overlayState is 55, the value ControlsShowListener sets when it shows the overlay.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

import com.ralvibex.maxplayer.util.ScreenConfig;

class OverlayHideClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    OverlayHideClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topBar.setVisibility(View.GONE);
        if (ScreenConfig.overlayState != 55) {
            activity.hideOverlay();
        }
    }
}
