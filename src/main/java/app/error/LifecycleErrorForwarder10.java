package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorForwarder10 extends FollowErrorHandlerA {
    public LifecycleErrorForwarder10(LifecycleCallback callback) {
        super(callback);
    }
}
