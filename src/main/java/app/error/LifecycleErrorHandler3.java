package app.error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LifecycleErrorHandler3 extends FollowErrorHandlerA {
    public LifecycleErrorHandler3(LifecycleCallback callback) {
        super(callback);
    }
}
