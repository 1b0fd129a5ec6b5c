package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler4 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler4(ApiCallback callback) {
        super(callback);
    }
}
