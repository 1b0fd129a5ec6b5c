package com.bm.live2.main.vm;

import java.util.Locale;

/**
 * Formatting for the lucky packet panel.
 */
public final class LuckyPkgVM {

    /**
     * The time left as mm:ss, or HH:mm:ss from one hour on; "" for a negative time.
     */
    public static String formatTime(long millis) {
        if (millis < 0) {
            return "";
        }
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private LuckyPkgVM() {
    }
}
