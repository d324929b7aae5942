/*
 * Tracks the seek bar's value while it is dragged and, when the touch ends, writes that value as
 * the system screen brightness and closes the dialog, so one drag applies one value.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.provider.Settings;
import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BrightnessDialogListener dialogListener;
    int brightness;

    BrightnessSeekListener(BrightnessDialogListener brightnessDialogListener) {
        this.dialogListener = brightnessDialogListener;
        brightness = 0;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        brightness = progress;
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        brightness = seekBar.getProgress();
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the release writes the setting, so the values passed through while dragging never
        // reach system settings.
        Settings.System.putInt(dialogListener.activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        dialogListener.activity.brightnessDialog.dismiss(); }
}
