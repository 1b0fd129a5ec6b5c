package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler11 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler11(ApiCallback callback) {
        super(callback);
    }
}
