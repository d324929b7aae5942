/*
 * Opens the player for one gallery row unless the gallery is in selection mode. It requests an
 * interstitial ad, resets the shared pause state, records the row index in ScreenConfig, and
 * starts VideoPlayerActivity with the index and file path as extras.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralvibex.maxplayer.util.AdConfig;
import com.ralvibex.maxplayer.util.ScreenConfig;

class VideoItemClickListener implements View.OnClickListener {
    final VideoGalleryAdapter adapter;
    final int position;
    VideoItemClickListener(VideoGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (!VideoGalleryActivity.isSelectionMode) {
            try {
                Log.i("vv", "onItemClick:innnnnn ");
                adapter.activity.loadInterstitialAd();
                Intent videoIntent = new Intent(adapter.activity, VideoPlayerActivity.class);

                videoIntent.putExtra("songpostion", position);
                // Both values are reset so that VideoPreparedListener auto-starts the new video
                // and an earlier pause does not carry over.
                AdConfig.savedPosition = 0;
                AdConfig.paused = false;
                ScreenConfig.currentIndex = position;

                videoIntent.putExtra("videofilename", VideoGalleryActivity.mediaItems.get(position).path);
                adapter.activity.startActivity(videoIntent);

            } catch (Exception e) {
                Log.i("vv", "onItemClick:errorr " + e);
            }
        }
    }
}
