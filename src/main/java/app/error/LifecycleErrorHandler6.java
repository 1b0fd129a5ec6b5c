package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler6 extends FollowErrorHandlerA {
    public LifecycleErrorHandler6(LifecycleCallback callback) {
        super(callback);
    }
}
