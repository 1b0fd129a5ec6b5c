/*
 * Posts and observes follow changes on one LiveEventBus channel, named by KEY and typed
 * FollowState. A screen registers with its lifecycle owner so it gets changes only while that
 * owner is alive, and any screen posts the new state together with the user id.
 */
package com.bm.live2.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A follow or unfollow of a user, told to every screen that shows that user through LiveEventBus
 * ("KEY_FOLLOW_STATE_CHANGE").
 */
public class FollowState {
    /**
     * Posts and observers meet only because both use this one key with the FollowState type.
     */
    private static final String KEY = "KEY_FOLLOW_STATE_CHANGE";

    private final boolean follow;
    private final String userId;

    public FollowState(boolean follow, String userId) {
        this.follow = follow;
        this.userId = userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    public static void postFollowChangeEvent(boolean follow, String userId) {
        LiveEventBus.get(KEY, FollowState.class).post(new FollowState(follow, userId));
    }

    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY, FollowState.class).observe(owner, observer);
    }
}
