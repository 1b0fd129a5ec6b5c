/*
 * Fixes one LifecycleCallback when the handler is built and relays every OnError event, with that
 * callback, to the static FollowedHttpApi.notifyError.
 */
package com.bm.live2.score.data;

import com.bm.live2.common.api.ErrorInfo;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.callback.LifecycleCallback;

// Passes a request error on to FollowedHttpApi together with the bound callback.
public final class FollowErrorHandlerE implements OnError {
    public final LifecycleCallback callback;

    public FollowErrorHandlerE(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        // No state changes between calls, so repeated errors all reach notifyError with the
        // identical callback.
        FollowedHttpApi.notifyError(callback, info);
    }
}
