package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.DialogInterface;

/**
 * Closes the video rename dialog without changing anything.
 */
class RenameCancelListener implements DialogInterface.OnClickListener {
    final RenameClickListener2 renameListener;

    RenameCancelListener(RenameClickListener2 renameListener) {
        this.renameListener = renameListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
