package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder4 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder4(ApiCallback callback) {
        super(callback);
    }
}
