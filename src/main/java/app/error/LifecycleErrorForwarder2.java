package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorForwarder2 extends FollowErrorHandlerA {
    public LifecycleErrorForwarder2(LifecycleCallback callback) {
        super(callback);
    }
}
