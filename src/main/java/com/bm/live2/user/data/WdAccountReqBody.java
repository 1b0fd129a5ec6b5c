package com.bm.live2.user.data;

/**
 * The withdrawal account to bind or unbind.
 */
public class WdAccountReqBody {
    public String account;
    public int bankType;
    public String name;
}
