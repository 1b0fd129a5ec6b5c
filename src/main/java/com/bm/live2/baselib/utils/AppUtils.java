package com.bm.live2.baselib.utils;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device values that the requests carry.
 */
public final class AppUtils {

    /** An id of this device, the same at every call. */
    public static String getDeviceId() {
        String device = Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The kind of client the requests come from. */
    public static String getAgent() {
        return "android";
    }

    /** The maker and model of the phone. */
    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    private AppUtils() {
    }
}
