package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the video at this position through the system chooser.
 */
class GalleryShareListener implements View.OnClickListener {
    final VideoGalleryActivity activity;
    final int position;

    GalleryShareListener(VideoGalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(VideoGalleryActivity.mediaItems.get(position).path)));
        // Wrapping the intent in a chooser shows the app picker each time.
        activity.startActivity(Intent.createChooser(shareIntent, "Share video using"));
    }
}
