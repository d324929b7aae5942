package com.ralvibex.maxplayer.ActivitiesUI;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial ad listener that shows the ad from its onAdLoaded() callback once
 * interstitialAd.isLoaded() is true.
 */
class AlbumAdCallback extends AdListener {
    final VideoAlbumListActivity activity;
    final InterstitialAd interstitialAd;

    AlbumAdCallback(VideoAlbumListActivity videoAlbumListActivity, InterstitialAd interstitialAd) {
        super();
        this.activity = videoAlbumListActivity;
        this.interstitialAd = interstitialAd;
    }
    @Override
    public void onAdLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }
}
