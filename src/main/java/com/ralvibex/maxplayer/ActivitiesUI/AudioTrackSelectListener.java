/*
 * Applies a choice from AudioTrackClickListener's dialog. It stores the chosen index in the player
 * activity, unmutes or mutes the system music stream, and closes the dialog. The English entry
 * unmutes; any other entry, here "Disable", mutes.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

class AudioTrackSelectListener implements DialogInterface.OnClickListener {
    final AudioTrackClickListener parentListener;
    final CharSequence[] sequences;

    AudioTrackSelectListener(AudioTrackClickListener parentListener, CharSequence[] sequences) {
        this.parentListener = parentListener;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The match is on label text, so renaming the entry in AudioTrackClickListener would send
        // it to the mute branch.
        if (sequences[which].equals("Audio track #1 -English")) {
            parentListener.activity.selectedTrack = which;
            AudioManager audioManager =
                    (AudioManager) parentListener.activity.getSystemService(Context.AUDIO_SERVICE);
            // The mute is set on the whole STREAM_MUSIC stream through AudioManager, not only on
            // this video.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            dialog.dismiss();
        }
        else {
            parentListener.activity.selectedTrack = which;
            AudioManager audioManager =
                    (AudioManager) parentListener.activity.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            dialog.dismiss();
        }
    }
}
