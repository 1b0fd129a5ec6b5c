package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder12 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder12(ApiCallback callback) {
        super(callback);
    }
}
