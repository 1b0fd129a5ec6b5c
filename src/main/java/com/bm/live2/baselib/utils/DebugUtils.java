package com.bm.live2.baselib.utils;

import android.os.Build;

/**
 * What the app knows of the device it runs on.
 */
public final class DebugUtils {
    /** Whether the app runs on an emulator. */
    public static boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
            || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");

    private DebugUtils() {
    }
}
