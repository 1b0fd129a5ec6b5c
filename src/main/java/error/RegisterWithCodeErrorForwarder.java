package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class RegisterWithCodeErrorForwarder extends ApiCallbackErrorForwarder {
    public RegisterWithCodeErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
