/*
 * Ad callback that displays the interstitial ad passed in at construction as soon as that ad
 * finishes loading.
 */
package com.ralvibex.maxplayer.ActivitiesUI;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class GalleryAdListener extends AdListener {
    final VideoGalleryActivity activity;

    final InterstitialAd ad;

    GalleryAdListener(VideoGalleryActivity activity, InterstitialAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    /**
     * A failed load does nothing, so no ad appears.
     */
    public void onAdFailedToLoad(int code) {
    }

    public void onAdLoaded() {
        if (this.ad.isLoaded()) {
            this.ad.show();
        }
    }
}
