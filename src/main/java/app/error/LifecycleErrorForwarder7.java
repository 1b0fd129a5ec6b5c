package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorForwarder7 extends FollowErrorHandlerA {
    public LifecycleErrorForwarder7(LifecycleCallback callback) {
        super(callback);
    }
}
