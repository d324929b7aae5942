// Stand-in for the ad SDK (ads can't be had here): the ad listener. No ad loads here, so neither
// callback ever comes.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
