package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler4 extends FollowErrorHandlerA {
    public LifecycleErrorHandler4(LifecycleCallback callback) {
        super(callback);
    }
}
