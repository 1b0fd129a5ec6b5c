package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class PayEnabledErrorForwarder extends ApiCallbackErrorForwarder {
    public PayEnabledErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
