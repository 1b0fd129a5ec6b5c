package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorForwarder4 extends FollowErrorHandlerA {
    public LifecycleErrorForwarder4(LifecycleCallback callback) {
        super(callback);
    }
}
