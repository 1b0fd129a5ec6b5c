package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder19 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder19(ApiCallback callback) {
        super(callback);
    }
}
