package com.bm.live2.user.data;

/**
 * A withdrawal: the amount taken and the balance left.
 */
public class WdData {
    public long amount;
    public long balance;
}
