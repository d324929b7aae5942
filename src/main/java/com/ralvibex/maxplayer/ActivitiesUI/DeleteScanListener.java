package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * After the scan finishes, reloads the albums, so the deleted one is gone from the list.
 */
class DeleteScanListener implements MediaScannerConnection.OnScanCompletedListener  {
    final DeleteConfirmListener deleteConfirmListener;

    DeleteScanListener(DeleteConfirmListener deleteConfirmListener) {
        this.deleteConfirmListener = deleteConfirmListener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("xxxxx", "deleted ");
        Log.i("xxxxx", "onScanCompleted:before "+deleteConfirmListener.deleteClickListener.activity. albums.size());
        final VideoAlbumListActivity activity = deleteConfirmListener.deleteClickListener.activity;
        // The scanner calls back on its own thread; the loader is started on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new VideoAlbumLoader(activity).execute();
            }
        });
        Log.i("xxxxx", "onScanCompleted:after "+deleteConfirmListener.deleteClickListener.activity. albums.size());
    }
}
