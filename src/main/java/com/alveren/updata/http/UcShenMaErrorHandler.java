package com.alveren.updata.http;

import com.alveren.updata.bean.UcHuichuanUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class UcShenMaErrorHandler implements OnError {
  public final UcHuichuanUpBean bean;

  public UcShenMaErrorHandler(UcHuichuanUpBean bean) {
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
    UcShenMaHttpApi.dispatchError(this.bean, info);
  }
}
