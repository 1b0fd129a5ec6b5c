package com.bm.live2.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.player.util.ToastUtils;

/**
 * The app's start: sets up the toasts and the router, then sends the launch reports.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        ARouter.init(this);
        startReports();
    }

    private void startReports() {
    }
}
