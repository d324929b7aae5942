package com.ralvibex.maxplayer.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one album row so recycled rows skip repeated findViewById lookups.
 */
class AlbumViewHolder {
    ImageView thumbnail;
    TextView titleView;
    TextView countView;
    LinearLayout container;

    final AlbumAdapter adapter;

    AlbumViewHolder(AlbumAdapter adapter) {
        this.adapter = adapter;
    }
}
