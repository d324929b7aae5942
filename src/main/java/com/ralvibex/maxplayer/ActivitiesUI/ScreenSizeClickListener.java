/*
 * Shows the screen-size picker with five labels; ScreenSizeChoiceListener handles the tap and
 * records the chosen index.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.view.View;

class ScreenSizeClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ScreenSizeClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
    @Override
    public void onClick(View v) {
        final CharSequence[] sizeLabels = {"Orignal", "25%", "50%", "75%", "100%"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Screen Size");
        // -1 leaves every item unchecked when the dialog is built; the current choice is checked
        // once it is shown.
        builder.setSingleChoiceItems(sizeLabels, -1, new ScreenSizeChoiceListener(this,sizeLabels));
        AlertDialog alertScreenSize = builder.create();
        alertScreenSize.show();
        // screenSizeIndex has to stay between 0 and 4, the indices of the five labels.
        alertScreenSize.getListView().setItemChecked(activity.screenSizeIndex, true);

    }
}
