/*
 * Dispatches items from the overflow popup menu by their visible title to the album activity's
 * share, Play Store and developer-page actions.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    final AlbumMenuClickListener menuListener;

    OverflowMenuListener(AlbumMenuClickListener menuListener) {
        this.menuListener=menuListener;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Items are matched by title text, so a title that differs from these three strings runs
        // no branch.
        if(item.getTitle().equals("Share"))
        {

            menuListener.activity.shareImage();

        }
        else  if(item.getTitle().equals("Rate Us"))
        {

            menuListener.activity.openPlayStore();

        }

        else  if(item.getTitle().equals("More"))
        {

            menuListener.activity.openDeveloperPage();

        }

        // Returns true for every item, including titles that match nothing, so the click always
        // counts as handled.
        return true;
    }
}
