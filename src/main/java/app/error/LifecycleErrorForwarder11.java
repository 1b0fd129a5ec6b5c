package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorForwarder11 extends FollowErrorHandlerA {
    public LifecycleErrorForwarder11(LifecycleCallback callback) {
        super(callback);
    }
}
