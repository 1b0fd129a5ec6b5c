package error;

import app.error.ApiCallbackErrorForwarder;
import com.bm.live2.common.callback.ApiCallback;

public class VisitorRecordsErrorForwarder extends ApiCallbackErrorForwarder {
    public VisitorRecordsErrorForwarder(ApiCallback callback) {
        super(callback);
    }
}
