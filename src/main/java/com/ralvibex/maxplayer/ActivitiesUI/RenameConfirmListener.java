/*
 * Applies a folder rename: it builds the new path beside the old one, asks the activity to rename,
 * broadcasts scan requests for both paths and, on success, rescans the new path so
 * RenameScanListener reloads the albums; on failure it shows a toast instead.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameConfirmListener implements DialogInterface.OnClickListener {
    final RenameClickListener renameClickListener;
    final EditText input;

    RenameConfirmListener(RenameClickListener renameClickListener, EditText input) {
        this.renameClickListener = renameClickListener;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newName = input.getText().toString();
        String oldPath = renameClickListener.activity. albums.get(renameClickListener.position).path;
        File oldFile = new File(oldPath);

        String tempPath=oldPath;
        // Strips the last path segment: for /sdcard/Movies/Trips this leaves /sdcard/Movies, so
        // the renamed folder stays in the same parent.
        tempPath=tempPath.substring(0,tempPath.lastIndexOf('/'));

        // The typed text is used as is; an empty name gives tempPath plus "/", which java.io.File
        // normalises to the parent folder itself.
        File newFile = new File(tempPath + "/" + newName);
        Log.i("xxxxx", "onClick: "+ oldPath);
        Log.i("xxxxx", "onClick: "+ tempPath + "/" + newName);
        boolean rename = renameClickListener.activity.renameFile(renameClickListener.activity.getApplicationContext(),oldFile, newFile);

        // Both scan broadcasts are sent whether or not renameFile reported success.
        renameClickListener.activity. sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .fromFile(oldFile)));
        renameClickListener.activity. sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .fromFile(newFile)));

        if (rename) {


            MediaScannerConnection.scanFile(renameClickListener.activity,
                    new String[]{tempPath + "/" + newName}, null,
                    new RenameScanListener(this));
        }else
        {
            Toast.makeText(renameClickListener.activity,"Try again..",Toast.LENGTH_SHORT).show();
        }
    }


}
