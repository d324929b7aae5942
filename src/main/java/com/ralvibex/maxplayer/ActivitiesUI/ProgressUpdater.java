/*
 * Polls the video once per second while posted on the seek bar. Each run moves the seek bar and
 * the current-time text to the video's position, reschedules itself when needed, and hides both
 * hint views.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

import com.ralvibex.maxplayer.util.ScreenConfig;

class ProgressUpdater implements Runnable {
    final VideoPlayerActivity activity;

    ProgressUpdater(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.seekBar != null) {
            activity.seekBar.setProgress(activity.videoView.getCurrentPosition());
            activity.currentTimeText.setText(VideoPlayerActivity.formatTime(activity.videoView.getCurrentPosition(), true));
        }
        if (activity.videoView.isPlaying()) {
            activity.seekBar.postDelayed(activity.progressUpdater, 1000);
        }
        else if (ScreenConfig.playState != 1){
            activity.videoView.seekTo(0);
            activity.seekBar.postDelayed(activity.progressUpdater, 1000);
        }
        activity.seekHintView.setVisibility(View.GONE);
        activity.hintView.setVisibility(View.GONE);
    }
}
