package com.bm.live2.baselib.data.live;

/**
 * A banner at a position of the app.
 */
public class CommonBannerInfo {
    public long id;
    public String position;
    public String imgUrl;
}
