// Stand-in for the ad SDK (ads can't be had here): an ad request. No network; nothing is fetched.
package com.google.android.gms.ads;

public class d_2 {
    /** The test device id that the app adds to its interstitial request. */
    public static final String a = "EMULATOR";
}
