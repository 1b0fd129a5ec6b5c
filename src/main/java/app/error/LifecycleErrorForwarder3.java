package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorForwarder3 extends FollowErrorHandlerA {
    public LifecycleErrorForwarder3(LifecycleCallback callback) {
        super(callback);
    }
}
