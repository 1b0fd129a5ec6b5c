package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler8 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler8(ApiCallback callback) {
        super(callback);
    }
}
