package com.bm.live2.manager;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens an ARouter path with a bundle of extras.
 */
public final class RouteManager {

    public static void navigate(Activity activity, Bundle bundle, String path) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity);
    }

    private RouteManager() {
    }
}
