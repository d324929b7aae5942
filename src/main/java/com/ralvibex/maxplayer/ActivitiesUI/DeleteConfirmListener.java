/*
 * Runs a confirmed deletion: it reads the folder path for the stored row, deletes it recursively,
 * reloads the albums, leaves selection mode and asks the media scanner to rescan the path, after
 * which DeleteScanListener reloads once more.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener{
    final DeleteClickListener deleteClickListener;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The path is read before the reload below starts, which may replace albums, so the index
        // still matches the row the user tapped.
        String path = deleteClickListener.activity. albums.get(deleteClickListener.position).path;
        Log.i("vx", "onClick: "+path);


        deleteClickListener.activity. deleteRecursively(new File(path));
        // This reload runs right away. The scan listener reloads again once the scan is done.
        new VideoAlbumLoader(deleteClickListener.activity).execute();
        deleteClickListener.activity.isSelectionMode = false;
        deleteClickListener.activity. actionLayout.setVisibility(View.GONE);
        deleteClickListener.activity. shareLayout.setVisibility(View.GONE);
        deleteClickListener.activity.enableLongClick();
        // Scanning the deleted path lets the media store drop its entries; the completion callback
        // arrives off the UI thread.
        MediaScannerConnection.scanFile(deleteClickListener.activity, new String[]{path},
                null, new DeleteScanListener(this));
    }
}
