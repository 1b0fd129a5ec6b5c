package com.bm.live2.information.data;

/**
 * An author's space: the user, their fans and follows, and whether the asking user follows them
 * (focusStatus 1) or not (0).
 */
public class PersonalInfo {
    public long userId;
    public String nickName;
    public String headImg;
    public int fansCount;
    public int focusCount;
    public int focusStatus;
}
