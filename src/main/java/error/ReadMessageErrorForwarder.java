package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class ReadMessageErrorForwarder extends FollowErrorHandlerA {
    public ReadMessageErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
