package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder8 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder8(ApiCallback callback) {
        super(callback);
    }
}
