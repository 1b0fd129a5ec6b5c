package com.alveren.updata.http;

import com.alveren.updata.bean.BaiduUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class BaiduErrorHandler implements OnError {
    public final BaiduUpHttpApi api;
    public final BaiduUpBean bean;

    public BaiduErrorHandler(BaiduUpHttpApi baiduUpHttpApi, BaiduUpBean baiduUpBean) {
        this.api = baiduUpHttpApi;
        this.bean = baiduUpBean;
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
        BaiduUpHttpApi.dispatchError(this.api, this.bean, info);
    }
}
