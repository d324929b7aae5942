// Stand-in for the ad SDK (ads can't be had here): the interstitial ad. It counts the loads asked
// of it; no ad ever loads, so a() is always false and b() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static int loadsAsked;

    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        loadsAsked++;
    }

    public void a(AdListener listener) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
