package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler5 extends FollowErrorHandlerA {
    public LifecycleErrorHandler5(LifecycleCallback callback) {
        super(callback);
    }
}
