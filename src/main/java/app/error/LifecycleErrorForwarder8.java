package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorForwarder8 extends FollowErrorHandlerA {
    public LifecycleErrorForwarder8(LifecycleCallback callback) {
        super(callback);
    }
}
