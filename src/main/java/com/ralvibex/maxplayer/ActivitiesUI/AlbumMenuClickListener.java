/*
 * Opens the overflow popup anchored to the album list's menu button, first asking the activity to
 * load an interstitial ad. Each item click goes to an OverflowMenuListener built around this
 * listener.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.View;

import com.ralvibex.maxplayer.R;

class AlbumMenuClickListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;

    AlbumMenuClickListener(VideoAlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadInterstitialAd();
        // activity.menuButton must already be set when a click arrives, because the popup anchors
        // to it.
        PopupMenu menu = new PopupMenu(activity, activity.menuButton);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new OverflowMenuListener(this));
        menu.show();
    }
}
