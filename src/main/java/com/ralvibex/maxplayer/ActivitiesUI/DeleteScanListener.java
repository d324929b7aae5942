package com.ralvibex.maxplayer.ActivitiesUI;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * After the scan finishes, removes the deleted album from the list by its stored position and
 * reloads.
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
        // Removes by the position saved when the dialog opened. If the list was rebuilt in
        // between, this can remove a different entry or go out of bounds.
        deleteConfirmListener.deleteClickListener.activity. albums.remove(deleteConfirmListener.deleteClickListener.position);
        new VideoAlbumLoader(deleteConfirmListener.deleteClickListener.activity).execute();
        Log.i("xxxxx", "onScanCompleted:after "+deleteConfirmListener.deleteClickListener.activity. albums.size());
    }
}
