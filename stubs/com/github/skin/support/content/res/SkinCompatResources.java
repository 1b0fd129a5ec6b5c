// Stand-in for the skin-support library's SkinCompatResources: no skins are loaded here, so the
// app's own colours and drawables are returned.
package com.github.skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class SkinCompatResources {
    private SkinCompatResources() {}

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId, context.getTheme());
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
