package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder16 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder16(ApiCallback callback) {
        super(callback);
    }
}
