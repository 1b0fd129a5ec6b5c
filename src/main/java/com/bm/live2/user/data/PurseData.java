package com.bm.live2.user.data;

/**
 * The cash wallet: its balance and whether a password is set.
 */
public class PurseData {
    public long amount;
    public boolean hasPassword;
}
