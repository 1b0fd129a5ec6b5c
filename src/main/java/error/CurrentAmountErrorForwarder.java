package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class CurrentAmountErrorForwarder extends ApiCallbackErrorForwarder {
    public CurrentAmountErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
