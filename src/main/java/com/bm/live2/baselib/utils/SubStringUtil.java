package com.bm.live2.baselib.utils;

/**
 * String.substring that clamps its bounds to the string and gives "" for null instead of throwing.
 */
public final class SubStringUtil {

    public static String substring(String value, int start, int end) {
        if (value == null) {
            return "";
        }
        int to = Math.min(Math.max(end, 0), value.length());
        int from = Math.min(Math.max(start, 0), to);
        return value.substring(from, to);
    }

    private SubStringUtil() {
    }
}
