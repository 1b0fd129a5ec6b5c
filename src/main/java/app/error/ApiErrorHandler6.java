package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler6 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler6(ApiCallback callback) {
        super(callback);
    }
}
