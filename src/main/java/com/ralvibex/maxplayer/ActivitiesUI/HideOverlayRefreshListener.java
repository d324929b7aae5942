/*
 * Leaves album selection mode on click: it clears the flag, hides the share and action bars,
 * starts an album reload, sets the stored row back to the primary colour and turns long-click on
 * again.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralvibex.maxplayer.R;

/**
 * Same as HideOverlayClickListener: it also turns long-click back on so selection mode can be
 * entered again.
 */
class HideOverlayRefreshListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    /**
     * The row view captured at construction; it is the one recoloured, not the clicked view that
     * onClick receives.
     */
    final View view;

    HideOverlayRefreshListener(VideoAlbumListActivity videoAlbumListActivity, View view) {
        this.activity = videoAlbumListActivity;
        this.view = view;
    }
    @Override
    public void onClick(View view) {
        activity.isSelectionMode = false;
        activity.shareLayout.setVisibility(View.GONE);
        activity.actionLayout.setVisibility(View.GONE);
        new VideoAlbumLoader(activity).execute();
        this.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        activity.enableLongClick();
    }

}
