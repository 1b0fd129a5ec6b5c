/*
 * Formats dates for the report package as calendar days.
 */
package com.alveren.updata.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DataUtils {

    /** The day of date, as yyyy-MM-dd. */
    public static String formatDate(Date date) {
        // Locale.US keeps the digits ASCII on any device locale; a new formatter per call is never
        // shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private DataUtils() {
    }
}
