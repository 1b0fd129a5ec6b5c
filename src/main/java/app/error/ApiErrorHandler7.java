package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler7 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler7(ApiCallback callback) {
        super(callback);
    }
}
