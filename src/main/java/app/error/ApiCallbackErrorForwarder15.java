package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder15 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder15(ApiCallback callback) {
        super(callback);
    }
}
