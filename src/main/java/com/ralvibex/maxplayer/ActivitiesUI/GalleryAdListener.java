package com.ralvibex.maxplayer.ActivitiesUI;

import com.google.android.gms.ads.a_2;

/**
 * Ad callback that shows the interstitial only after it has loaded.
 */
class GalleryAdListener extends a_2 {
    final VideoGalleryActivity activity;

    final com.google.android.gms.ads.k ad;

    GalleryAdListener(VideoGalleryActivity activity, com.google.android.gms.ads.k ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void a(int code) {
    }

    /**
     * Checking that the ad is ready first means no show call is made before loading ends.
     */
    public void a() {
        com.google.android.gms.ads.k interstitial = this.ad;
        boolean ready = interstitial.a();
        if (ready) {
            com.google.android.gms.ads.k shown = this.ad;
            shown.b();
        }
    }
}
