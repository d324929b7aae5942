package com.ralvibex.maxplayer.util;

import java.util.Locale;

public class TimeFormatter {
    /**
     * Milliseconds as "m:ss"; minutes go on counting past the hour.
     */
    public static String formatDuration(int ms) {
        int seconds = ms / 1000;
        // 90,500 ms gives "1:30" and 3,700,000 ms gives "61:40". Seconds are truncated.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
