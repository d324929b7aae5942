// Stand-in for the ad SDK (ads can't be had here): the ad size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
