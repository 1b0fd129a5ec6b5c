package com.bm.live2.user.data;

/**
 * A withdrawal account of the user.
 */
public class WdAccount {
    public String account;
    public int bankType;
    public String name;
}
