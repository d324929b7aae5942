/*
 * Jumps the video three seconds ahead when the player was opened with a VIEW intent; in every
 * other case it delegates to the activity's fallbackSeek().
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

class SeekForwardClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    SeekForwardClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("android.intent.action.VIEW".equals(activity.getIntent().getAction())) {
            int curpos = activity.videoView.getCurrentPosition();
            // 3000 ms forward: from 10,000 ms the target is 13,000 ms.
            curpos = activity.videoView.getCurrentPosition() + 3000;
            activity.videoView.seekTo(curpos);
            // While the video is paused the progress updater may have stopped, so the bar and the
            // time text are refreshed here.
            if (!activity.videoView.isPlaying()) {
                activity.seekBar.setProgress(activity.videoView.getCurrentPosition());
                activity.currentTimeText.setText(VideoPlayerActivity.formatTime(activity.videoView.getCurrentPosition(), true));
            }
        }
        else {
            activity.fallbackSeek();
        }
    }
}
