package com.bm.live2.user.data;

/**
 * A pay order, its amount (in cents) and its state.
 */
public class OrderEntity {
    public String payOrderId;
    public long amount;
    public int status;
}
