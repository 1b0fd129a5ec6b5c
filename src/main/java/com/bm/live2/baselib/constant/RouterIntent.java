package com.bm.live2.baselib.constant;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm.live2.baselib.entity.MatchLib;

import java.util.ArrayList;

/**
 * Opens the esports screens through their ARouter paths.
 */
public final class RouterIntent {

    /** Opens the esports library of a tournament, with the leagues of the grid it was picked in. */
    public static void startESportMatchLib(Activity activity, long id, int sportType, boolean isLib,
                                           ArrayList<MatchLib> list) {
        ARouter.getInstance().build("/ESPORT/ESportMatchLibActivity").withLong("id", id)
                .withInt("sportType", sportType).withBoolean("isLib", isLib).withSerializable("list", list)
                .navigation(activity);
    }

    /** Opens the esports ranking. */
    public static void startESportRank(Activity activity) {
        ARouter.getInstance().build("/ESPORT/ESportRankActivity").navigation(activity);
    }

    private RouterIntent() {
    }
}
