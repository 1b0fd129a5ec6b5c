package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler10 extends FollowErrorHandlerA {
    public LifecycleErrorHandler10(LifecycleCallback callback) {
        super(callback);
    }
}
