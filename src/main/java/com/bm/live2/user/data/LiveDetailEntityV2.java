package com.bm.live2.user.data;

/**
 * The live room of an anchor.
 */
public class LiveDetailEntityV2 {
    public String anchorId;
    public String roomDesc;
    public Long userId;
}
