package com.bm.live2.score.data;

import com.bm.live2.common.api.ErrorInfo;
import com.bm.live2.common.callback.ApiCallback;

/**
 * Hands a request failure to the callback that asked for it, with the error code and message.
 * deliverError holds the logic; the other names lead to it.
 */
public final class FollowedHttpApi {

    public static void deliverError(ApiCallback callback, ErrorInfo info) {
        callback.onFailed(info.b(), info.a());
    }

    public static void dispatchError(ApiCallback callback, ErrorInfo info) {
        deliverError(callback, info);
    }

    public static void forwardError(ApiCallback callback, ErrorInfo info) {
        deliverError(callback, info);
    }

    public static void reportError(ApiCallback callback, ErrorInfo info) {
        deliverError(callback, info);
    }

    public static void notifyError(ApiCallback callback, ErrorInfo info) {
        deliverError(callback, info);
    }

    private FollowedHttpApi() {
    }
}
