package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler2 extends FollowErrorHandlerA {
    public LifecycleErrorHandler2(LifecycleCallback callback) {
        super(callback);
    }
}
