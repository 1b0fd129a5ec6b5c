package com.alveren.updata.http;

import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class DianJing360ErrorHandler implements OnError {
   public final DianJing360rUpHttpApi api;
   public final DianJing360UpBean bean;

   public DianJing360ErrorHandler(DianJing360rUpHttpApi api, DianJing360UpBean bean) {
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
      DianJing360rUpHttpApi.dispatchError(this.api, this.bean, info);
   }
}
