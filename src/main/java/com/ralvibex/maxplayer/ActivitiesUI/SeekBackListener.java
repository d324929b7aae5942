package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.Intent;
import android.view.View;

/**
 * Click handler for the seek-back control. It only seeks when the activity was opened with
 * ACTION_VIEW; any other launch toggles the controls instead.
 */
class SeekBackListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    SeekBackListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View v) {

        if (Intent.ACTION_VIEW.equals(activity.getIntent().getAction())) {
            activity.player.getCurrentPosition();
            // Seeks back by 3000 ms. A position under 3 s gives a negative target, which is passed
            // to the player without clamping.
            int value = activity.player.getCurrentPosition() - 3 * 1000;
            activity. player.seekTo(value);
            // A paused player sends no progress updates, so the seek bar and time label are set by
            // hand here.
            if (!activity.player.isPlaying()) {
                activity.seekBar.setProgress(activity.player.getCurrentPosition());
                activity.currentTimeText.setText(activity.formatTime(activity.player.getCurrentPosition(), true));
            }
        } else
            activity. toggleControls();
    }
}
