package com.bm.live2.common.api;

import io.reactivex.functions.Consumer;

/**
 * The error half of a request: turns the Throwable into an ErrorInfo for onError.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo info) throws Exception;
}
