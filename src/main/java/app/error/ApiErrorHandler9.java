package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler9 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler9(ApiCallback callback) {
        super(callback);
    }
}
