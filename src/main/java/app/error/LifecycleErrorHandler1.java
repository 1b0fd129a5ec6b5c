package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler1 extends FollowErrorHandlerA {
    public LifecycleErrorHandler1(LifecycleCallback callback) {
        super(callback);
    }
}
