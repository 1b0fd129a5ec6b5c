package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler9 extends FollowErrorHandlerA {
    public LifecycleErrorHandler9(LifecycleCallback callback) {
        super(callback);
    }
}
