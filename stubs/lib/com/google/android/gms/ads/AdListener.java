// Stand-in for the ad SDK (ads can't be had here): the ad listener. a() is "loaded", which never
// comes here.
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
