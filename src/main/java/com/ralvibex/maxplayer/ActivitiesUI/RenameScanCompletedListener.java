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
     * Reloads the gallery after the scan. This runs on the scanner's thread, so the task is started
     * on the UI thread.
     */
    public void onScanCompleted(String path, Uri uri) {
        final VideoListLoader loader = new VideoListLoader(this.renameOk.renameListener.activity);
        final String[] noArgs = new String[0];
        this.renameOk.renameListener.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loader.execute(noArgs);
            }
        });
    }
}
