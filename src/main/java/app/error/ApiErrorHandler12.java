package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiErrorHandler12 extends ApiCallbackErrorForwarder {
    public ApiErrorHandler12(ApiCallback callback) {
        super(callback);
    }
}
