/*
 * Handles the player's prepare callback. If the video is not already playing, it records the
 * video's width and height for the Properties dialog, sets ScreenConfig.videoReady, and starts
 * playback unless AdConfig.paused says the user paused. In every case it then sizes the seek bar
 * to the duration, shows the duration text, and starts the one-second progress updater.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.MediaPlayer;

import com.ralvibex.maxplayer.util.AdConfig;
import com.ralvibex.maxplayer.util.ScreenConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayerActivity activity;

    VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
        } else {

            activity.videoWidth = mediaplayer.getVideoWidth();
            activity.videoHeight = mediaplayer.getVideoHeight();
            ScreenConfig.videoReady = 1;

            long now= System.currentTimeMillis();
            Calendar calendar= Calendar.getInstance();
            calendar.setTimeInMillis(now);
            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("hh:mm a");
            simpleDateFormat.format(calendar.getTime());
            // AdConfig.paused is set by PlayPauseClickListener and cleared when a gallery item is
            // opened, so a video paused by the user stays paused after it is prepared again.
            if (!AdConfig.paused) activity.videoView.start();
            System.out.println("FFFFFFFFF");
        }

        activity.seekBar.setMax(activity.videoView.getDuration());
        activity.durationText.setText(VideoPlayerActivity.formatTime(activity.videoView.getDuration(), true));
        activity.seekBar.postDelayed(activity.progressUpdater, 1000);
    }
}
