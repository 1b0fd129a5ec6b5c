package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler21 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler21(ApiCallback callback) {
        super(callback);
    }
}
