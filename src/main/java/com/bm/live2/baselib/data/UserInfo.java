package com.bm.live2.baselib.data;

import java.io.Serializable;

/**
 * The user as the server's user and login answers give it.
 */
public class UserInfo implements Serializable {
    private Long uid;
    private String nickName;
    private String headImg;
    private String token;

    public Long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getToken() {
        return token;
    }
}
