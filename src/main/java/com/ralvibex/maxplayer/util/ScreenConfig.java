package com.ralvibex.maxplayer.util;

/**
 * Player screen state shared by the player's listeners.
 */
public class ScreenConfig {
    /**
     * Static fields, so there is one set of values for the whole process, and they carry over to
     * the next player opened.
     */
    public static int overlayState;
    public static int videoReady;
    public static int playState;
    public static int orientation;
    public static int scaleMode;
    public static int currentIndex;
}
