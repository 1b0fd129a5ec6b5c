package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler8 extends FollowErrorHandlerA {
    public LifecycleErrorHandler8(LifecycleCallback callback) {
        super(callback);
    }
}
