package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler3 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler3(ApiCallback callback) {
        super(callback);
    }
}
