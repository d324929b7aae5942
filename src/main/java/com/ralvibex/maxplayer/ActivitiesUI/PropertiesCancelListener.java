/*
 * Closes the Properties dialog when its "Ok" button is pressed by cancelling it through the
 * DialogInterface passed in.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.DialogInterface;

class PropertiesCancelListener implements DialogInterface.OnClickListener {
    final PropertiesClickListener parentListener;

    PropertiesCancelListener(PropertiesClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface d, int id) {
        d.cancel();
    }
}
