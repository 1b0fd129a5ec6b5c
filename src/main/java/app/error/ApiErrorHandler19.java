package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler19 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler19(ApiCallback callback) {
        super(callback);
    }
}
