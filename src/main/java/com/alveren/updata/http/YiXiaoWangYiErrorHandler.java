package com.alveren.updata.http;

import com.alveren.updata.bean.YiXiaoBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class YiXiaoWangYiErrorHandler implements OnError {
  public final YiXiaoWangYiHttpApi api;
  public final YiXiaoBean bean;

  public YiXiaoWangYiErrorHandler(YiXiaoWangYiHttpApi api, YiXiaoBean bean) {
    this.api = api;
    this.bean = bean;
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
    YiXiaoWangYiHttpApi.dispatchError(this.api, this.bean, info);
  }
}
