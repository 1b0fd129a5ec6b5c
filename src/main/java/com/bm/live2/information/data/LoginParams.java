package com.bm.live2.information.data;

/**
 * Where a login came from: channel type "1" is a live room, with its anchor.
 */
public class LoginParams {
    private String channelType;
    private String anchorId;

    public String getChannelType() {
        return channelType;
    }

    public String getAnchorId() {
        return anchorId;
    }
}
