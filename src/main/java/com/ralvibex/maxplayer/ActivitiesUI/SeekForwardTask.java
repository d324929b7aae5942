/*
 * Forward counterpart of the backward task: onPreExecute moves ahead by duration/200 and shows the
 * overlay, the background step sleeps two seconds, and onPostExecute hides the overlay again.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.os.AsyncTask;
import android.view.View;

class SeekForwardTask  extends AsyncTask<String, String, String> {
    final VideoPlayerActivity activity;


    SeekForwardTask(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
    @Override
    protected String doInBackground(String... strings) {
        try {
            /* Forcing the application to sleep for 2 seconds */
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Returns null; onPostExecute does nothing with its argument except pass it to super.
        return null;
    }
    /* Once the task is completed, we update the UI */
    @Override
    protected void onPostExecute(String responseData) {
        super.onPostExecute(responseData);

        activity.overlayText.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.seekPosition = activity.videoView.getCurrentPosition();
        activity.overlayText.setVisibility(View.VISIBLE);
        // Integer division: a 100,000 ms video steps 500 ms, shown as +0.5, while a video shorter
        // than 200 ms steps 0.
        activity. seekPosition = activity.videoView.getCurrentPosition()+(activity.videoView.getDuration()/200);
        activity. videoView.seekTo(activity.seekPosition);
        // The label shows the formatted new position on one line and the signed step in seconds on
        // the next.
        activity.overlayText.setText(" "+activity. formatTime(activity.seekPosition, true)+"\n+"+(activity. videoView.getDuration()/200)/1000.0F);

        if (!activity.videoView.isPlaying()) {
            /* The player is not yet playing, so let's try moving the position */
            activity. seekBar.setProgress(activity.seekPosition);
            activity.currentTimeText.setText(activity.formatTime(activity.seekPosition, true));
            activity. overlayText.setText(" "+activity. formatTime(activity.seekPosition, true)+"\n+"+ (activity. videoView.getDuration()/200)/1000.0F);
        }

    }
}
