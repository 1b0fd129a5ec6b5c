package com.bm.live2.user.data;

/**
 * The order made for a recharge.
 */
public class RechargeEntity {
    public String payOrderId;
    public String channelId;
    public long amount;
}
