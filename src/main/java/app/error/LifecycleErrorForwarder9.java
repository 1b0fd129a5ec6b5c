package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorForwarder9 extends FollowErrorHandlerA {
    public LifecycleErrorForwarder9(LifecycleCallback callback) {
        super(callback);
    }
}
