package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler2 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler2(ApiCallback callback) {
        super(callback);
    }
}
