package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler15 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler15(ApiCallback callback) {
        super(callback);
    }
}
