// Stand-in for the ad SDK (ads can't be had here): the interstitial ad under its other name.
package com.google.android.gms.ads;

import android.content.Context;

public class k extends InterstitialAd {
    public k(Context context) {
        super(context);
    }
}
