package com.bm.live2.baselib.data;

/**
 * The anchor level of the user.
 */
public class UserAnchor {
    public long userId;
    public int level;
}
