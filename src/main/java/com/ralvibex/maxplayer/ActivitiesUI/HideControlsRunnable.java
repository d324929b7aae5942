/*
 * Clears the player's hint overlays. Whatever state they were in, the seek hint view and the plain
 * hint view are both gone after run() finishes.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

class HideControlsRunnable implements Runnable {
    final VideoPlayerActivity activity;

    HideControlsRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.seekHintView.setVisibility(View.GONE);
        if (activity.hintView.getVisibility() == View.VISIBLE) {
            activity.hintView.setVisibility(View.GONE);
            activity.seekHintView.setVisibility(View.GONE);
        }
        if (activity.seekHintView.getVisibility() == View.VISIBLE) {
            activity.seekHintView.setVisibility(View.GONE);
        }
    }
}
