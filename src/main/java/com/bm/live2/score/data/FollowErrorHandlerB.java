/*
 * Holds a single LifecycleCallback from construction and sends every OnError event, with that
 * callback, to the static FollowedHttpApi.dispatchError method.
 */
package com.bm.live2.score.data;

import com.bm.live2.common.api.ErrorInfo;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.callback.LifecycleCallback;

// Passes a request error on to FollowedHttpApi together with the bound callback.
public final class FollowErrorHandlerB implements OnError {
    public final LifecycleCallback callback;

    public FollowErrorHandlerB(LifecycleCallback callback) {
        // The field is final, so this handler stays tied to this one callback for its whole life.
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        FollowedHttpApi.dispatchError(callback, info);
    }
}
