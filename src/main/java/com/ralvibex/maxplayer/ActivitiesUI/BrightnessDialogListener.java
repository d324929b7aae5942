/*
 * Opens a brightness dialog on click: it inflates the dialog layout, sets the seek bar from the
 * system screen-brightness setting and hands the bar to BrightnessSeekListener, which writes the
 * chosen value back and closes the dialog that is kept on the activity.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.ralvibex.maxplayer.R;

class BrightnessDialogListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    BrightnessDialogListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }
    @Override
    public void onClick(View v) {
        activity.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        activity.brightnessDialogView = activity.inflater.inflate(R.layout.dialog_brithness, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(activity. brightnessDialogView);
        SeekBar brightnessBar = (SeekBar) activity. brightnessDialogView.findViewById(R.id.seekBar12);
        // If the brightness setting cannot be found, the bar starts at 0 because bright keeps this
        // initial value.
        float bright = 0;
        try {
            bright = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        brightnessBar.setProgress((int) bright);
        brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        // The dialog is kept on the activity so BrightnessSeekListener can dismiss it once the
        // user lets go of the bar.
        activity.brightnessDialog = builder.create();
        activity.brightnessDialog.show();
        activity.brightnessDialog.getWindow().setBackgroundDrawableResource(R.color.blue_clr_tra);

    }
}
