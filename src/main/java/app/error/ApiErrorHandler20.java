package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler20 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler20(ApiCallback callback) {
        super(callback);
    }
}
