package com.ralvibex.maxplayer.adapters;

import android.view.View;

/**
 * Long-press handler for album rows that takes no action.
 */
class AlbumLongClickListener implements View.OnLongClickListener {
    final AlbumAdapter adapter;

    AlbumLongClickListener(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
