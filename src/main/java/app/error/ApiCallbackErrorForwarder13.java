package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder13 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder13(ApiCallback callback) {
        super(callback);
    }
}
