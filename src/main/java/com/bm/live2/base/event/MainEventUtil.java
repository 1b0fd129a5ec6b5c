package com.bm.live2.base.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bm.live2.baselib.data.UserInfo;
import com.bm.live2.baselib.entity.LogoutEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Subscriptions to the app-wide user events on LiveEventBus, bound to the owner's lifecycle.
 */
public final class MainEventUtil {

    /** The user info that a login (or a refresh of the logged-in user) posts. */
    public static void observeUserInfo(LifecycleOwner owner, Observer<UserInfo> observer) {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, observer);
    }

    public static void observeLogout(LifecycleOwner owner, Observer<LogoutEvent> observer) {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, observer);
    }

    private MainEventUtil() {
    }
}
