package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class XiaomiErrorHandler implements OnError {
    public final XiaomiUpHttpApi api;

    public XiaomiErrorHandler(XiaomiUpHttpApi api) {
        this.api = api;
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorCallbacks.acceptThrowable(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ErrorCallbacks.dispatchError(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) {
        XiaomiUpHttpApi.dispatchError(this.api, info);
    }
}
