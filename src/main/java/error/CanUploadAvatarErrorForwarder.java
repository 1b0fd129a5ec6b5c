package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class CanUploadAvatarErrorForwarder extends FollowErrorHandlerA {
    public CanUploadAvatarErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
