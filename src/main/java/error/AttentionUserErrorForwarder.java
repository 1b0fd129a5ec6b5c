package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class AttentionUserErrorForwarder extends ApiCallbackErrorForwarder {
    public AttentionUserErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
