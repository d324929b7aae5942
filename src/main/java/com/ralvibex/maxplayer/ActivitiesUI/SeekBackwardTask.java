/*
 * Shows one backward-seek step: onPreExecute jumps back by 1/200 of the duration and shows an
 * overlay with the new time and the step, doInBackground waits two seconds off the UI thread, and
 * onPostExecute hides the overlay.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.os.AsyncTask;
import android.view.View;

class SeekBackwardTask extends AsyncTask<String, String, String> {
    final VideoPlayerActivity activity;

    SeekBackwardTask(VideoPlayerActivity videoPlayerActivity) {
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
        return null;
    }
    /* Once the task is completed, we update the UI */
    @Override
    protected void onPostExecute(String responseData) {

        activity.overlayText.setVisibility(View.GONE);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.seekPosition = activity.videoView.getCurrentPosition();
        activity.overlayText.setVisibility(View.VISIBLE);
        // The step is duration/200 ms; for a 600,000 ms video that is 3,000 ms, shown in the
        // overlay as -3.0 seconds.
        activity. seekPosition = activity.videoView.getCurrentPosition()-(activity.videoView.getDuration()/200);

        activity. videoView.seekTo(activity.seekPosition);
        activity.overlayText.setText(" "+activity. formatTime(activity.seekPosition, true)+"\n"+"-"+((activity. videoView.getDuration()/200)/1000.0F));

        // When paused, the seek bar and time label get the new position here, and the overlay text
        // is written again.
        if (!activity.videoView.isPlaying()) {
            activity. seekBar.setProgress(activity.seekPosition);
            activity.currentTimeText.setText(activity.formatTime(activity.seekPosition, true));
            activity. overlayText.setText(" "+activity. formatTime(activity.seekPosition, true)+"\n-"+ (activity. videoView.getDuration()/200)/1000.0F);

        }

    }
}
