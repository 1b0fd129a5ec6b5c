// Stand-in for matisse's UIUtils: a(context, dp) turns dp into pixels.
package com.zhihu.matisse.internal.utils;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {}

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
