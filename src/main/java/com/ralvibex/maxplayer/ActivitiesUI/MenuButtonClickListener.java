/*
 * Click handler that opens the activity's popup menu anchored on its menuButton, filled from
 * R.menu.main_menu. Item clicks go to a new MenuItemClickListener, which reaches the activity
 * through this listener's activity field.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.app.Activity;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.ralvibex.maxplayer.R;

class MenuButtonClickListener implements View.OnClickListener {
    final VideoGalleryActivity activity;

    MenuButtonClickListener(VideoGalleryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Activity context = this.activity;
        View anchor = this.activity.menuButton;
        PopupMenu popup = new PopupMenu(context, anchor);
        MenuInflater inflater = popup.getMenuInflater();
        int menuRes = R.menu.main_menu;
        Menu menu = popup.getMenu();
        inflater.inflate(menuRes, menu);
        // A fresh item listener is attached each time the menu is opened.
        MenuItemClickListener listener = new MenuItemClickListener(this);
        popup.setOnMenuItemClickListener(listener);
        popup.show();
    }
}
