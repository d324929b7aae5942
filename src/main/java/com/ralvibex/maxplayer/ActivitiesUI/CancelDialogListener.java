/*
 * Negative-button handler for the rename dialog: it only closes the dialog, and the stored
 * RenameClickListener is never read.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener  {
    final RenameClickListener renameClickListener;

    CancelDialogListener(RenameClickListener renameClickListener) {
        this.renameClickListener = renameClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
