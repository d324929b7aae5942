/*
 * Briefly shows the current music-stream volume: onPreExecute reads it into volumeLevel and shows
 * the number and the volume bar, doInBackground sleeps two seconds, and onPostExecute hides both
 * views.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.AudioManager;
import android.os.AsyncTask;
import android.view.View;

/**
 * Like any AsyncTask it runs only once, so every display needs a new instance.
 */
class VolumeIndicatorTask extends AsyncTask<Void, Void, Void> {
    final VideoPlayerActivity activity;

    VolumeIndicatorTask(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {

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
    protected void onPostExecute(Void responseData) {
        super.onPostExecute(responseData);

        // Runs on the UI thread after the two-second sleep and hides both views whatever the
        // volume is by then.
        activity.overlayText.setVisibility(View.GONE);
        activity.volumeBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute() {

        // volumeLevel lives on the activity, so other code that reads it sees the level from the
        // latest run.
        activity.volumeLevel = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


        // none of the volume ranges changes the overlay
        if (activity.volumeLevel > 0 && activity.volumeLevel < (activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3))
           ;
        else if (activity.volumeLevel > (activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3) && activity.volumeLevel < (activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2))
            ;
        else if (activity.volumeLevel == 0)
            ;
        else if (activity.volumeLevel < (activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2))
           ;

        // Label and bar both show the raw stream step, so with a 15-step stream at step 7 the
        // label reads 7, not a percentage.
        activity.overlayText.setText(activity.volumeLevel + "");
        activity.overlayText.setVisibility(View.VISIBLE);
        activity.volumeBar.setVisibility(View.VISIBLE);
        activity.volumeBar.setProgress(activity.volumeLevel);
    }
}
