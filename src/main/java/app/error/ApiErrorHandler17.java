package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler17 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler17(ApiCallback callback) {
        super(callback);
    }
}
