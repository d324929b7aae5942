/*
 * Forwards a click on the player's back control to the activity's onBackPressed, so it behaves
 * like the system back key.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.annotation.SuppressLint;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    BackClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
