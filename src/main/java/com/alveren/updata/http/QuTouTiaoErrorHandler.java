package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class QuTouTiaoErrorHandler implements OnError {
   public final QuTouTiaoHttpApi api;

   public QuTouTiaoErrorHandler(QuTouTiaoHttpApi api) {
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
      QuTouTiaoHttpApi.dispatchError(this.api, info);
   }
}
