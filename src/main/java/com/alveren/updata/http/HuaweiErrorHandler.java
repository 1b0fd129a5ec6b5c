package com.alveren.updata.http;

import com.alveren.updata.bean.HuaweiUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class HuaweiErrorHandler implements OnError {
  public final HuaweiUpHttpApi api;
  public final HuaweiUpBean bean;

  public HuaweiErrorHandler(HuaweiUpHttpApi huaweiUpHttpApi, HuaweiUpBean huaweiUpBean) {
    this.api = huaweiUpHttpApi;
    this.bean = huaweiUpBean;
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
    HuaweiUpHttpApi.dispatchError(this.api, this.bean, info);
  }
}
