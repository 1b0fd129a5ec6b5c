package com.bm.live2.base;

import android.content.Context;

/**
 * Screen size helpers.
 */
public final class ScreenUtils {

    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private ScreenUtils() {
    }
}
