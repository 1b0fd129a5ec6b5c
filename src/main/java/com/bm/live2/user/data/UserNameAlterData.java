package com.bm.live2.user.data;

/**
 * The user's name as the user info answer gives it.
 */
public class UserNameAlterData {
    public Long uid;
    public String nickName;
}
