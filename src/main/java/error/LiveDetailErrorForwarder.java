package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class LiveDetailErrorForwarder extends FollowErrorHandlerA {
    public LiveDetailErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
