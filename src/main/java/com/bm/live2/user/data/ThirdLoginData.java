/*
 * Read-only holder for the nickname, avatar, open id and login type of a third-party account; it
 * has getters but no setters, so nothing in this class assigns the fields.
 */
package com.bm.live2.user.data;

/**
 * The third-party account a third login gives back.
 */
public class ThirdLoginData {
    private String nickName;
    private String headImg;
    private String openId;
    private String thirdType;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getThirdType() {
        return thirdType;
    }
}
