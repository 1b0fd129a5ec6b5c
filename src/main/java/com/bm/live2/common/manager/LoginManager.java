package com.bm.live2.common.manager;

import com.bm.live2.baselib.data.UserInfo;

/**
 * Holds the logged-in user and the token that requests carry.
 */
public final class LoginManager {
    private static UserInfo userInfo;
    private static String token = "";

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static boolean isLogin() {
        return userInfo != null;
    }

    public static long getUserId() {
        return userInfo == null || userInfo.getUid() == null ? 0 : userInfo.getUid();
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String value) {
        token = value == null ? "" : value;
    }

    /**
     * Stores the user, and its token when the answer carries one; null logs out.
     */
    public static void saveUserInfo(UserInfo info) {
        userInfo = info;
        if (info == null) {
            setToken("");
        } else if (info.getToken() != null) {
            setToken(info.getToken());
        }
    }

    private LoginManager() {
    }
}
