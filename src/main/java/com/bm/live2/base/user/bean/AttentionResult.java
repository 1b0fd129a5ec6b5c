package com.bm.live2.base.user.bean;

/**
 * The server's answer to a follow or unfollow: the user followed and the follow state after it
 * (0 not followed, 1 followed).
 */
public class AttentionResult {
    private String userId;
    private int focusStatus;
}
