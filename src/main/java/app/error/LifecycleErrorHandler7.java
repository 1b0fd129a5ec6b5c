package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler7 extends FollowErrorHandlerA {
    public LifecycleErrorHandler7(LifecycleCallback callback) {
        super(callback);
    }
}
