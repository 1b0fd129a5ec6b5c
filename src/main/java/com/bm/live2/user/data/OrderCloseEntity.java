package com.bm.live2.user.data;

/**
 * A pay order and its state.
 */
public class OrderCloseEntity {
    public String payOrderId;
    public int status;
}
