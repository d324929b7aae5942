/*
 * Runs once the media is prepared. It toggles the video between playing and paused, lets the
 * activity set up its controls, sizes the seek bar to the duration in milliseconds, shows that
 * duration as text, and starts the one-second progress updater.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.MediaPlayer;

class ReplayPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayerActivity activity;

    ReplayPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
        } else {
            activity.videoView.start();
        }
        activity.prepareControls();
        activity.seekBar.setMax(activity.videoView.getDuration());
        activity.durationText.setText(VideoPlayerActivity.formatTime(activity.videoView.getDuration(), true));
        activity.seekBar.postDelayed(activity.progressUpdater, 1000);
    }
}
