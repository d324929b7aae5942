/*
 * Negative-button handler for the delete confirmation: it dismisses the dialog without touching
 * any file, and the stored listener is never read.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteClickListener;

    DeleteCancelListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
