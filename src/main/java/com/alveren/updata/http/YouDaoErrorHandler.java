package com.alveren.updata.http;

import com.alveren.updata.bean.YouDaoUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class YouDaoErrorHandler implements OnError {
    public final YouDaoUpBean bean;

    public YouDaoErrorHandler(YouDaoUpBean youDaoUpBean) {
        this.bean = youDaoUpBean;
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
        YouDaoHttpApi.dispatchError(this.bean, info);
    }
}
