package com.bm.live2.user.data;

/**
 * The account and token of a new registration.
 */
public class UserTk {
    public Long uid;
    public String token;
}
