// Stand-in for the ad SDK (ads can't be had here): the ad request builder.
package com.google.android.gms.ads;

public class f {
    public f b(String testDevice) {
        return this;
    }

    public d_2 a() {
        return new d_2();
    }
}
