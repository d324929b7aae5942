/*
 * Handles the rewind control: for a player started with ACTION_VIEW it jumps back three seconds,
 * otherwise it only toggles the controls.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.Intent;
import android.view.View;

class SeekBackListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    SeekBackListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {

        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction())) {
            activity.videoView.getCurrentPosition();
            // 3 * 1000 ms: at 10,000 ms the seek target is 7,000 ms; the value is not clamped
            // here, so a position under 3 s gives a negative target.
            int value = activity.videoView.getCurrentPosition() - 3 * 1000;
            activity. videoView.seekTo(value);
            // While paused, the bar and the time label are updated by hand from the new position.
            if (!activity.videoView.isPlaying()) {
                activity.seekBar.setProgress(activity.videoView.getCurrentPosition());
                activity.currentTimeText.setText(activity.formatTime(activity.videoView.getCurrentPosition(), true));
            }
        } else
            activity. toggleControls();
    }
}
