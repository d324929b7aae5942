/*
 * Applies the screen size chosen in the single-choice dialog: it maps the tapped label to a resize
 * call on the player activity, dismisses the dialog and stores the label's index in
 * screenSizeIndex so the next dialog can check it in advance.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.DialogInterface;

import com.ralvibex.maxplayer.util.ScreenConfig;

class ScreenSizeChoiceListener implements DialogInterface.OnClickListener {
    final ScreenSizeClickListener parentListener;
    final CharSequence []sizeLabels;

    ScreenSizeChoiceListener(ScreenSizeClickListener parentListener, CharSequence[] sizeLabels) {
        this.parentListener = parentListener;
        this.sizeLabels = sizeLabels;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Labels are compared with ==, which matches only because ScreenSizeClickListener passes
        // an array of these same string literals; a different string with equal text would match
        // no branch.
        if (sizeLabels[which] == "Orignal") {
            // For "Orignal", orientation 1 sets ScreenConfig.scaleMode to 1 and any other
            // orientation sets it to 0, before setSizeOriginal runs.
            if (ScreenConfig.orientation == 1) {
                ScreenConfig.scaleMode = 1;
                parentListener.activity.setSizeOriginal();
                dialog.dismiss();
                parentListener.activity. screenSizeIndex = 0;
            } else
            {
                ScreenConfig.scaleMode = 0;
                parentListener.activity.setSizeOriginal();
                dialog.dismiss();
                parentListener.activity.screenSizeIndex = 0;
            }

        } else if (sizeLabels[which] == "25%") {
            // The 25% choice sets a fixed 350 by 350 size on the video view directly instead of
            // calling a size helper.
            parentListener.activity.videoView.setVideoSize(350,350);
            dialog.dismiss();
            parentListener.activity. screenSizeIndex = 1;

        } else if (sizeLabels[which] == "50%") {
            parentListener.activity.setSizeHalf();
            dialog.dismiss();
            parentListener.activity.screenSizeIndex = 2;
        } else if (sizeLabels[which] == "75%") {
            parentListener.activity.setSizeThreeQuarters();
            dialog.dismiss();
            parentListener.activity. screenSizeIndex = 3;
        } else if (sizeLabels[which] == "100%") {
            parentListener.activity. setSizeFull();
            dialog.dismiss();
            parentListener.activity. screenSizeIndex = 4;
        }
    }
}
