package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class MessageListErrorForwarder extends FollowErrorHandlerA {
    public MessageListErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
