// Stand-in for the ad SDK (ads can't be had here): the interstitial ad. It counts the loads asked
// of it; no ad ever loads, so isLoaded() is always false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static int loadsAsked;

    public InterstitialAd(Context context) {
    }

    /**
     * Takes a second call, which the SDK rejects.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loadsAsked++;
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
