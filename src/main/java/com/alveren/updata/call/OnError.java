package com.alveren.updata.call;

import io.reactivex.functions.Consumer;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * The error half of a report request: the failure that the request hands in (a Throwable) is
 * turned into an ErrorInfo for onError.
 */
public interface OnError extends Consumer<Object> {

    @Override
    default void accept(Object throwable) throws Exception {
        accept((Throwable) throwable);
    }

    default void accept(Throwable throwable) throws Exception {
        c(new ErrorInfo(throwable));
    }

    default void c(ErrorInfo info) throws Exception {
        onError(info);
    }

    void onError(ErrorInfo info) throws Exception;
}
