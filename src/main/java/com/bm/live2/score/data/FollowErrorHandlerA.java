/*
 * Stores one LifecycleCallback at construction, so that each later OnError notification can reach
 * FollowedHttpApi.deliverError with that same callback attached.
 */
package com.bm.live2.score.data;

import com.bm.live2.common.api.ErrorInfo;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.callback.LifecycleCallback;

// Passes a request error on to FollowedHttpApi together with the bound callback.
public class FollowErrorHandlerA implements OnError {
    public final LifecycleCallback callback;

    public FollowErrorHandlerA(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        // Every error reuses the callback fixed by the constructor, and info is handed over
        // unchanged, with no filtering or copying here.
        FollowedHttpApi.deliverError(callback, info);
    }
}
