package com.bm.live2.launcher.entity;

import java.io.Serializable;

/**
 * The live room a screen is opened for: the room's anchor and its live UUID.
 */
public class LiveRoomParams implements Serializable {
    private String anchorId;
    private String liveUUID;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getLiveUUID() {
        return liveUUID;
    }

    public void setLiveUUID(String liveUUID) {
        this.liveUUID = liveUUID;
    }
}
