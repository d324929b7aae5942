/*
 * Menu item handler that picks an activity action by comparing the item's title text with fixed
 * labels, not by menu id.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MenuButtonClickListener menuListener;

    MenuItemClickListener(MenuButtonClickListener menuListener) {
        this.menuListener = menuListener;
    }

    public boolean onMenuItemClick(MenuItem item) {
        CharSequence title = item.getTitle();
        String label = "Share";
        // The labels must match the menu resource titles exactly; "Share" shares, "Rate Us" opens
        // the store page, "More" opens the developer page.
        if(title.equals(label)) {
            this.menuListener.activity.shareImage();
        } else {
            title = item.getTitle();
        }

        label = "Rate Us";
        if(title.equals(label)) {
            this.menuListener.activity.openPlayStore();
        } else {
            title = item.getTitle();
        }

        label = "More";
        if(title.equals(label)) {
            this.menuListener.activity.openDeveloperPage();
        }

        // Returning true marks the click as handled; titles with no match do nothing.
        return true;
    }
}
