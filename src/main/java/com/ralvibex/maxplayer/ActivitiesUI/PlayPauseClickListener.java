/*
 * Toggles playback of the player's video view and swaps the button image to match: pausing shows
 * the play image and resuming shows the pause image. Both paths update the shared
 * ScreenConfig.playState and the AdConfig pause flag, then post the progress updater one second
 * later.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ralvibex.maxplayer.R;
import com.ralvibex.maxplayer.util.AdConfig;
import com.ralvibex.maxplayer.util.ScreenConfig;

class PlayPauseClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    PlayPauseClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.videoView.isPlaying()) {
            if (activity.videoView != null) {
                // A playState of 1 tells ProgressUpdater that the stop is a user pause, so it
                // neither rewinds to the start nor keeps polling.
                ScreenConfig.playState = 1;
                // The position is read before pause(), so the shared AdConfig holds where the
                // video stopped.
                AdConfig.savedPosition = activity.videoView.getCurrentPosition();
                // While this flag is true, VideoPreparedListener does not auto-start the video on
                // its next prepare.
                AdConfig.paused = true;
                activity.videoView.pause();
                // The updater is posted once more so the bar shows the paused position; with
                // playState 1 it then stops rescheduling.
                activity.seekBar.postDelayed(activity.progressUpdater, 1000);
                BitmapDrawable pause = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.play);
                activity.playButton.setBackgroundDrawable(pause);
            }
        } else {
            if (activity.videoView != null) {
                ScreenConfig.playState = 0;
                // Playing again clears the pause flag, so coming back to the player plays on.
                AdConfig.paused = false;
                activity.videoView.start();
                activity.seekBar.postDelayed(activity.progressUpdater, 1000);
                BitmapDrawable play = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.pause);
                activity.playButton.setBackgroundDrawable(play);
            }
        }
    }
}
