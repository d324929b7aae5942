/*
 * Album row click handler that opens VideoGalleryActivity for the tapped album while the album
 * list is not in selection mode.
 */
package com.ralvibex.maxplayer.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralvibex.maxplayer.ActivitiesUI.VideoAlbumListActivity;
import com.ralvibex.maxplayer.ActivitiesUI.VideoGalleryActivity;
import com.ralvibex.maxplayer.model.VideoAlbum;

class AlbumClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;

    AlbumClickListener(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        boolean selecting = VideoAlbumListActivity.isSelectionMode;
        if (!selecting) {
            Object tag = view.getTag();
            // The row container is tagged with its VideoAlbum by AlbumAdapter.getView.
            VideoAlbum album = (VideoAlbum) tag;
            Intent intent = new Intent(adapter.activity, VideoGalleryActivity.class);
            // VideoAlbum is Serializable, so it can travel as an Intent extra.
            intent.putExtra("album", album);
            Activity owner = adapter.activity;
            // 5656 is the request code returned to the owner's onActivityResult.
            owner.startActivityForResult(intent, 5656);
        }
    }
}
