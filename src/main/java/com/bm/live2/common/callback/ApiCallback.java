package com.bm.live2.common.callback;

/**
 * Receives the answer of one request, or its failure with the error code and message.
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailed(int code, String msg);
}
