/*
 * Holds the views of one gallery row. It is created once per inflated row and kept as that row's
 * tag, so a recycled row can skip the findViewById lookups.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GalleryViewHolder {
    final VideoGalleryActivity activity;
    ImageView thumbImage;
    LinearLayout itemLayout;
    TextView filename, filesize, fileduration;
    int position;
    GalleryViewHolder(VideoGalleryActivity activity) {
        this.activity = activity;
    }

}
