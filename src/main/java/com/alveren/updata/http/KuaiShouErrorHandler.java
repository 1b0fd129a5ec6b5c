package com.alveren.updata.http;

import com.alveren.updata.bean.ComDataUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

import app.error2.ErrorCallbacks;

public final class KuaiShouErrorHandler implements OnError {
   public final KuaiShouApiHttpApi api;
   public final ComDataUpBean bean;

   public KuaiShouErrorHandler(KuaiShouApiHttpApi api, ComDataUpBean bean) {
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
      KuaiShouApiHttpApi.dispatchError(this.api, this.bean, info);
   }
}
