package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class WalletPasswordErrorForwarder extends ApiCallbackErrorForwarder {
    public WalletPasswordErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
