package app.error;

import com.bm.live2.common.api.ErrorInfo;
import com.bm.live2.common.api.OnError;
import com.bm.live2.common.callback.ApiCallback;
import com.bm.live2.score.data.FollowedHttpApi;

/**
 * Passes a request error on to FollowedHttpApi together with the ApiCallback of the request.
 */
public class ApiCallbackErrorForwarder implements OnError {
    public final ApiCallback callback;

    public ApiCallbackErrorForwarder(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        FollowedHttpApi.deliverError(callback, info);
    }
}
