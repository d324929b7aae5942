package com.ralvibex.maxplayer.util;

/**
 * Ad unit ids, and the player position and pause flag kept while the player is away from the
 * front.
 */
public class AdConfig {
    public static final String bannerAdUnitId = "banner";
    public static final String interstitialAdUnitId = "interstitial";
    /**
     * Milliseconds, as getCurrentPosition returns them; onRestart seeks to this.
     */
    public static int savedPosition;
    public static boolean paused;
}
