package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder3 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder3(ApiCallback callback) {
        super(callback);
    }
}
