package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class XiaomiFourErrorHandler implements OnError {
   public final XiaomiFourUpHttpApi api;

   public XiaomiFourErrorHandler(XiaomiFourUpHttpApi api) {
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
      XiaomiFourUpHttpApi.dispatchError(this.api, info);
   }
}
