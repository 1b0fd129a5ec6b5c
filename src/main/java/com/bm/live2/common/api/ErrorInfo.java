package com.bm.live2.common.api;

/**
 * A request failure as the app's callbacks read it: a() the message, b() the error code.
 */
public class ErrorInfo extends rxhttp.wrapper.entity.ErrorInfo {

    public ErrorInfo(Throwable throwable) {
        super(throwable);
    }
}
