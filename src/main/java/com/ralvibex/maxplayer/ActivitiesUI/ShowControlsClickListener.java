/*
 * Makes the player's bottom controls visible on click. Unlike ControlsShowListener, it never hides
 * them and plays no animation.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

class ShowControlsClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ShowControlsClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bottomControls.setVisibility(View.VISIBLE);
    }
}
