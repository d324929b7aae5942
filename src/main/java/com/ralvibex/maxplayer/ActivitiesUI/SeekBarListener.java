/*
 * Seeks the video when the user moves the seek bar. The bar's maximum is the duration in
 * milliseconds, so progress maps directly to a seek position.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerActivity activity;

    SeekBarListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skips changes made by ProgressUpdater's setProgress, so the video is not seeked to
        // itself every second.
        if (fromUser) {
            activity.videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
