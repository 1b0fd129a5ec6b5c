package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class UploadAvatarErrorForwarder extends FollowErrorHandlerA {
    public UploadAvatarErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
