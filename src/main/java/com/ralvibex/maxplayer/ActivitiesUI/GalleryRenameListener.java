/*
 * Click handler for one gallery item that opens a rename dialog. The dialog text field is
 * prefilled with the item's current title. OK hands the field to RenameOkListener and Cancel goes
 * to RenameCancelListener.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class GalleryRenameListener implements View.OnClickListener {
    final VideoGalleryActivity activity;

    /**
     * Index into the static VideoGalleryActivity.mediaItems list, fixed at construction; it must
     * still be valid when the click arrives.
     */
    final int position;

    GalleryRenameListener(VideoGalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        EditText input = new EditText(this.activity);
        builder.setMessage("Rename to");
        input.setText(VideoGalleryActivity.mediaItems.get(this.position).title);
        // Selecting the whole title on focus lets the user type a new name over it directly.
        input.setSelectAllOnFocus(true);
        builder.setView(input);
        builder.setPositiveButton("OK", new RenameOkListener(this, input));
        builder.setNegativeButton("CANCEL", new RenameCancelListener(this));
        builder.show();
    }
}
