package app.error;

import com.bm.live2.common.callback.ApiCallback;

public class ApiCallbackErrorForwarder5 extends ApiCallbackErrorForwarder {
    public ApiCallbackErrorForwarder5(ApiCallback callback) {
        super(callback);
    }
}
