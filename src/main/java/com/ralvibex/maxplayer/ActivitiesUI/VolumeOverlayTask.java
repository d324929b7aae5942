/*
 * Same flow as the indicator task: it reads the music-stream volume, makes the overlay label and
 * volume bar visible with that value, waits two seconds in the background and then hides both.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.AudioManager;
import android.os.AsyncTask;
import android.view.View;

/**
 * One-shot like any AsyncTask; a new instance is needed for each display.
 */
class VolumeOverlayTask  extends AsyncTask<Void, Void, Void> {
    final VideoPlayerActivity activity;


    VolumeOverlayTask(VideoPlayerActivity videoPlayerActivity) {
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

        // Only visibility changes here; volumeLevel keeps the value read in onPreExecute.
        activity.overlayText.setVisibility(View.GONE);

        activity.volumeBar.setVisibility(View.GONE);

    }

    @Override
    protected void onPreExecute() {

        // getStreamVolume returns the current step of the music stream, which is written straight
        // into the shared volumeLevel field.
        activity. volumeLevel = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


        // none of the volume ranges changes the overlay
        if(activity.volumeLevel>0 && activity.volumeLevel<(activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/3))
            ;
        else if(activity.volumeLevel>(activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/3) && activity.volumeLevel<(activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)-2))
            ;
        else if(activity.volumeLevel==0)
            ;
        else if(activity.volumeLevel<(activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)-2))
            ;
        activity.overlayText.setVisibility(View.VISIBLE);
        activity. volumeBar.setVisibility(View.VISIBLE);
        // The label is the bare number, for example "5", with no unit or maximum.
        activity.overlayText.setText( activity.volumeLevel+"");
        activity. volumeBar.setProgress(activity.volumeLevel);
    }
}
