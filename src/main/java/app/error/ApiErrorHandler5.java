package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler5 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler5(ApiCallback callback) {
        super(callback);
    }
}
