package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler10 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler10(ApiCallback callback) {
        super(callback);
    }
}
