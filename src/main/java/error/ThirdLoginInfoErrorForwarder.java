package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class ThirdLoginInfoErrorForwarder extends ApiCallbackErrorForwarder {
    public ThirdLoginInfoErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
