/*
 * Shows a dialog without a title holding the selected album's folder path and video count, taken
 * from the activity fields that InfoClickListener sets before showing it. onCreate binds the views
 * and the OK button, and a click on OK dismisses the dialog.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralvibex.maxplayer.R;

public class InfoDialog extends Dialog implements android.view.View.OnClickListener{
    public Activity ownerActivity;
    public TextView okButton;
    final VideoAlbumListActivity albumActivity;
    TextView locationView;
    TextView countView;
    TextView sizeView;

    /**
     * InfoClickListener passes the same activity for both parameters: once as the source of album
     * data and once as the owner context.
     */
    public InfoDialog(VideoAlbumListActivity activity, Activity owner) {
        super(owner);
        this.albumActivity = activity;
        this.ownerActivity = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                this.dismiss();
                break;
            default:
                break;
        }
        // Every click on a view registered here ends at this line, so the dialog closes whichever
        // id was clicked.
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features have to be requested before any
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);
        this.locationView = (TextView) findViewById(R.id.location);
        this.sizeView =( TextView) findViewById(R.id.size);
        this.countView = (TextView) findViewById(R.id.count);

        this.okButton = (TextView) findViewById(R.id.btn_yes);
        Log.i("xxxxx", "onClick: " +albumActivity.selectedFolderPath  +albumActivity. selectedVideoCount +albumActivity. selectedName);
        this.okButton.setOnClickListener( this);
        this.locationView.setText( albumActivity.selectedFolderPath);
        // The count appears as, for example, "3 Video"; sizeView is looked up but gets no text
        // here.
        this.countView.setText( albumActivity.selectedVideoCount +" Video");
    }
}
