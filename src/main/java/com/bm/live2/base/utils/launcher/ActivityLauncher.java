package com.bm.live2.base.utils.launcher;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm.live2.base.utils.launcher.entity.MatchLibDetailParams;

/**
 * Opens screens of other modules through their ARouter paths.
 */
public final class ActivityLauncher {

    /** Opens the league detail screen with its params (extra "params"). */
    public static void startMatchLibDetail(Activity activity, MatchLibDetailParams params) {
        ARouter.getInstance().build("/SCORE/MatchLibDetailActivity").withSerializable("params", params)
                .navigation(activity);
    }

    private ActivityLauncher() {
    }
}
