package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler16 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler16(ApiCallback callback) {
        super(callback);
    }
}
