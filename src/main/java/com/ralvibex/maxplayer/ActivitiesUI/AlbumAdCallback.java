package com.ralvibex.maxplayer.ActivitiesUI;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial ad listener that shows the ad from its a() callback once interstitialAd.a() is
 * true.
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
    public void a() {
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
    }
    @Override
    public void onAdFailedToLoad(int i) {
    }
}
