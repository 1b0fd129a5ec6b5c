package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class WithdrawListErrorForwarder extends ApiCallbackErrorForwarder {
    public WithdrawListErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
