/*
 * Click handler that reloads the video gallery by starting a new VideoListLoader for the activity.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.view.View;

class GalleryButtonClickListener implements View.OnClickListener {
    final VideoGalleryActivity activity;

    GalleryButtonClickListener(VideoGalleryActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // An AsyncTask instance can be executed only once, so each click builds its own loader.
        VideoListLoader loader = new VideoListLoader(this.activity);
        String[] noArgs = new String[0];
        loader.execute(noArgs);
    }
}
