// Stand-in for the ad SDK (ads can't be had here): the ad size.
package com.google.android.gms.ads;

public class g {
    public static final g g = new g();
}
