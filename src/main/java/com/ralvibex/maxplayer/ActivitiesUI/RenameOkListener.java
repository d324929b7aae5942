/*
 * Dialog OK handler that renames a gallery file within its own folder, using the name typed in the
 * dialog. It asks the media scanner to rescan both the old and new paths. On success it scans the
 * new file, and RenameScanCompletedListener then reloads the list. On failure it shows a toast.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameOkListener implements DialogInterface.OnClickListener {
    final EditText textField;

    final GalleryRenameListener renameListener;

    RenameOkListener(GalleryRenameListener renameListener, EditText textField) {
        this.renameListener = renameListener;
        this.textField = textField;
    }

    public void onClick(DialogInterface dialog, int which) {
        String newName = this.textField.getText().toString();
        String oldPath = VideoGalleryActivity.mediaItems.get(this.renameListener.position).path;
        File oldFile = new File(oldPath);
        // Keeps everything before the last '/', so renaming "/sdcard/Movies/a.mp4" to "b.mp4"
        // gives "/sdcard/Movies/b.mp4"; the typed name is used as is, extension included.
        String folder = oldPath.substring(0, oldPath.lastIndexOf('/'));
        File newFile = new File(folder + "/" + newName);
        Log.i("xxxxx", "onClick: " + oldPath);
        Log.i("xxxxx", "onClick: " + folder + "/" + newName);
        VideoGalleryActivity galleryActivity = this.renameListener.activity;
        Context appContext = galleryActivity.getApplicationContext();
        boolean renamed = galleryActivity.renameFile(appContext, oldFile, newFile);
        // These scan requests are sent whether or not the rename succeeded, so the media store can
        // drop the old entry and pick up the new one.
        galleryActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(oldFile)));
        galleryActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(newFile)));
        if (renamed) {
            String[] paths = new String[]{folder + "/" + newName};
            // The completion callback reloads the gallery once the new file is indexed.
            MediaScannerConnection.scanFile(galleryActivity, paths, null, new RenameScanCompletedListener(this));
        } else {
            Toast.makeText(galleryActivity, "Try again..", Toast.LENGTH_SHORT).show();
        }
    }
}
