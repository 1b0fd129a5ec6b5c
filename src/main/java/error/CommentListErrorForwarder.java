package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class CommentListErrorForwarder extends ApiCallbackErrorForwarder {
    public CommentListErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
