package com.bm.live2.baselib.data;

/**
 * The wealth level of the user.
 */
public class UserWealth {
    public int level;
    public long wealth;
}
