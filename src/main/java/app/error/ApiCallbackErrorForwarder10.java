package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder10 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder10(ApiCallback callback) {
        super(callback);
    }
}
