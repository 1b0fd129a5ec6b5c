package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder17 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder17(ApiCallback callback) {
        super(callback);
    }
}
