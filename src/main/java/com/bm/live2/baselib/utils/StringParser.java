package com.bm.live2.baselib.utils;

/**
 * Parses numbers from user text, giving 0 for empty or malformed input instead of throwing.
 */
public final class StringParser {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private StringParser() {
    }
}
