/*
 * Adapts the OnError interface to the static FollowedHttpApi.forwardError call by keeping one
 * LifecycleCallback that is supplied with every reported error.
 */
package com.bm.live2.score.data;

import com.bm.live2.common.api.ErrorInfo;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.callback.LifecycleCallback;

// Passes a request error on to FollowedHttpApi together with the bound callback.
public final class FollowErrorHandlerC implements OnError {
    public final LifecycleCallback callback;

    public FollowErrorHandlerC(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        // The info passes through untouched, and the callback sent along is always the one
        // captured at construction.
        FollowedHttpApi.forwardError(callback, info);
    }
}
