/*
 * A dialog click listener that dismisses the dialog it is called with. It is built with a
 * GalleryRenameListener, but its click reads only the dialog.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.DialogInterface;

/**
 * Closes the video rename dialog without changing anything.
 */
class RenameCancelListener implements DialogInterface.OnClickListener {
    final GalleryRenameListener renameListener;

    RenameCancelListener(GalleryRenameListener renameListener) {
        this.renameListener = renameListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
