package com.bm.live2.baselib.data.live.data;

/**
 * One entry of an anchor's contribution ranking: the contributing user, what they gave, and the
 * follow state and fan count shown for them.
 */
public class AnchorContribution {
    private String userId;
    private String nickname;
    private String headImgUrl;
    private String nobleImg;
    private String wealthImg;
    private long anchorContribution;
    private int focusStatus;
    private int fansCount;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public String getWealthImg() {
        return wealthImg;
    }

    public long getAnchorContribution() {
        return anchorContribution;
    }

    /** 0 not followed, 1 followed. */
    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
}
