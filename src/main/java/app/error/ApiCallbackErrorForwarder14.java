package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder14 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder14(ApiCallback callback) {
        super(callback);
    }
}
