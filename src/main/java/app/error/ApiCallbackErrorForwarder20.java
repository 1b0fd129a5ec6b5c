package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder20 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder20(ApiCallback callback) {
        super(callback);
    }
}
