/*
 * Builds the grid layout managers that the app's lists use.
 */
package com.bm.live2.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Layout managers for the app's lists.
 */
public final class RecyclerViewLayoutManagerUtil {

    /**
     * With GridLayoutManager's default vertical orientation, spanCount is the number of columns in
     * each row.
     */
    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    private RecyclerViewLayoutManagerUtil() {
    }
}
