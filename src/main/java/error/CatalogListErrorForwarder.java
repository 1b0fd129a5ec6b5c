package error;

import com.bm.live2.common.callback.LifecycleCallback;
import com.bm.live2.score.data.FollowErrorHandlerA;

public class CatalogListErrorForwarder extends FollowErrorHandlerA {
    public CatalogListErrorForwarder(LifecycleCallback callback) {
        super(callback);
    }
}
