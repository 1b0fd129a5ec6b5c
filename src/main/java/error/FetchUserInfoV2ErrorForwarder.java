package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class FetchUserInfoV2ErrorForwarder extends FollowErrorHandlerA {
    public FetchUserInfoV2ErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
