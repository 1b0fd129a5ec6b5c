package com.bm.live2.user.data;

/**
 * What the user can withdraw.
 */
public class WdInfoBean {
    public long amount;
}
