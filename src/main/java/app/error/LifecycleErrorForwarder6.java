package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class LifecycleErrorForwarder6 extends ApiCallbackErrorForwarder {
    public LifecycleErrorForwarder6(ApiCallback callback) {
        super(callback);
    }
}
