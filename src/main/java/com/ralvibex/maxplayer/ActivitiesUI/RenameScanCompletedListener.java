package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Reloads the video list once the renamed file has been scanned.
 */
class RenameScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final RenameOkListener renameOk;

    RenameScanCompletedListener(RenameOkListener renameOk) {
        this.renameOk = renameOk;
    }

    /**
     * Reloads the gallery after the scan. This can run off the UI thread, and the task is started
     * from here.
     */
    public void onScanCompleted(String path, Uri uri) {
        VideoListLoader loader = new VideoListLoader(this.renameOk.renameListener.activity);
        String[] noArgs = new String[0];
        loader.execute(noArgs);
    }
}
