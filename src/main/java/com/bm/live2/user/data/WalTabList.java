package com.bm.live2.user.data;

/**
 * A pay channel.
 */
public class WalTabList {
    public String channelId;
    public String name;
}
