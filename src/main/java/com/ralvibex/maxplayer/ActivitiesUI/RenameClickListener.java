/*
 * Opens a rename dialog for an album row: an EditText filled with the current bucket name, with OK
 * handled by RenameConfirmListener using that same EditText and CANCEL by CancelDialogListener.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class RenameClickListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;

    RenameClickListener(VideoAlbumListActivity videoAlbumListActivity, int position) {
        this.activity = videoAlbumListActivity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        final EditText input = new EditText(activity);
        alert.setMessage("Rename to");
        input.setText(activity.albums.get(position).bucketName);
        // Selecting all the text on focus lets the user type the new name straight over the old
        // one.
        input.setSelectAllOnFocus(true);
        alert.setView(input);

        // The EditText is passed along so the confirm handler reads the typed text only when OK is
        // pressed.
        alert.setPositiveButton("OK", new RenameConfirmListener(this,input));

        alert.setNegativeButton("CANCEL", new CancelDialogListener(this));

        alert.show();
    }
}
