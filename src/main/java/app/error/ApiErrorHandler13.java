package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler13 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler13(ApiCallback callback) {
        super(callback);
    }
}
