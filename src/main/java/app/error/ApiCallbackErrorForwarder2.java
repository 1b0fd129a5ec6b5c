package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder2 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder2(ApiCallback callback) {
        super(callback);
    }
}
