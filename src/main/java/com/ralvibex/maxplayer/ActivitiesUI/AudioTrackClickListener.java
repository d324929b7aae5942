/*
 * Shows a single-choice "Select audio track" dialog with two fixed options, and pre-checks the
 * option stored in the player activity's selectedTrack; AudioTrackSelectListener applies the
 * choice.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

class AudioTrackClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    AudioTrackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CharSequence trackLabels[] = new CharSequence[] {"Audio track #1 -English", "Disable"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select audio track");
        builder.setSingleChoiceItems(trackLabels, -1, new AudioTrackSelectListener(this, trackLabels));
        AlertDialog alert = builder.create();
        alert.show();
        ListView listView = alert.getListView();
        // Passing -1 above leaves nothing checked, so the stored index is applied to the shown
        // dialog's list here; selectedTrack must be 0 or 1 to match trackLabels.
        listView.setItemChecked(activity.selectedTrack, true);
    }
}
