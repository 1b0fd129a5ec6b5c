package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler14 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler14(ApiCallback callback) {
        super(callback);
    }
}
