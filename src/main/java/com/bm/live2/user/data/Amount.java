package com.bm.live2.user.data;

/**
 * The wallet balance of the user.
 */
public class Amount {
    public long amount;
}
