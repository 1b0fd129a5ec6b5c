/*
 * Keeps a LifecycleCallback given at construction and turns each OnError notification into a call
 * to FollowedHttpApi.reportError carrying that callback.
 */
package com.bm.live2.score.data;

import com.bm.live2.common.api.ErrorInfo;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.callback.LifecycleCallback;

// Passes a request error on to FollowedHttpApi together with the bound callback.
public final class FollowErrorHandlerD implements OnError {
    public final LifecycleCallback callback;

    public FollowErrorHandlerD(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        // Any number of errors can arrive, and each one is routed with the same stored callback
        // and its own info.
        FollowedHttpApi.reportError(callback, info);
    }
}
