package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class MessageTypesErrorForwarder extends FollowErrorHandlerA {
    public MessageTypesErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
