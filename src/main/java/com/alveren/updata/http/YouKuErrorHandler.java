package com.alveren.updata.http;

import com.alveren.updata.bean.YouKuBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class YouKuErrorHandler implements OnError {
   public final YouKuBean bean;

   public YouKuErrorHandler(YouKuBean bean) {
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
      YouKuUpHttpApi.dispatchError(this.bean, info);
   }
}
