// Stand-in for the ad SDK (ads can't be had here): an ad request and its builder. No network;
// nothing is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    /** The test device id that the app adds to its interstitial request. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    public static class Builder {
        /**
         * Drops the id, where the SDK's builder records it.
         */
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
