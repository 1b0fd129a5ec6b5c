package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler18 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler18(ApiCallback callback) {
        super(callback);
    }
}
