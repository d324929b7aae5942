package com.ralvibex.maxplayer.ActivitiesUI;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralvibex.maxplayer.R;

/**
 * Leaves selection mode, hides the action bars, reloads the albums, resets the tapped row's
 * background and turns long-click back on.
 */
class HideOverlayClickListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final View view;

    HideOverlayClickListener(VideoAlbumListActivity videoAlbumListActivity, View view) {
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
