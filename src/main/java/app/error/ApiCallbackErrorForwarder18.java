package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder18 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder18(ApiCallback callback) {
        super(callback);
    }
}
