package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Reloads the album list once the renamed file has been scanned, so the list reflects the new
 * name.
 */
class RenameScanListener implements MediaScannerConnection.OnScanCompletedListener  {
    final RenameConfirmListener renameConfirmListener;

    RenameScanListener(RenameConfirmListener renameConfirmListener) {
        this.renameConfirmListener = renameConfirmListener;
    }
    @Override
    public void onScanCompleted(String path, Uri uri) {
        final VideoAlbumListActivity activity = renameConfirmListener.renameClickListener.activity;
        // The scanner calls back on its own thread; the loader is started on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new VideoAlbumLoader(activity).execute();
            }
        });
    }
}
