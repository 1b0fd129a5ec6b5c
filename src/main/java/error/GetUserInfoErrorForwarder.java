package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class GetUserInfoErrorForwarder extends FollowErrorHandlerA {
    public GetUserInfoErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
