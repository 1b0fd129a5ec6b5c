package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class NewMessageListErrorForwarder extends ApiCallbackErrorForwarder {
    public NewMessageListErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
