package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LogoutErrorForwarder extends FollowErrorHandlerA {
    public LogoutErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
