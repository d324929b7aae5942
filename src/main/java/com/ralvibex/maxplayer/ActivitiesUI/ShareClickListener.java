package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;

    ShareClickListener(VideoAlbumListActivity videoAlbumListActivity, int position) {
        this.activity = videoAlbumListActivity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String path = activity. albums.get(position).path;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Uri.fromFile produces a file: URI of the folder path stored for the row, not of a single
        // video.
        Uri uri = Uri.fromFile(new File(path));

        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        activity.startActivity(Intent.createChooser(shareIntent, "Share video using"));



    }
}
