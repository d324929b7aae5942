/*
 * On prepare, it starts a stopped video or pauses a playing one. It then has the activity prepare
 * its controls, gives the seek bar and the duration text the video's length in milliseconds, and
 * posts the first progress update one second later.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.MediaPlayer;

class TogglePreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayerActivity activity;

    TogglePreparedListener(VideoPlayerActivity activity) {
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
