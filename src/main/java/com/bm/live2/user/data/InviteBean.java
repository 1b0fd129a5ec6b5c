package com.bm.live2.user.data;

/**
 * The remittance account of the user.
 */
public class InviteBean {
    public long userId;
    public String account;
}
