package app.error;

import com.bm.live2.common.api.ErrorInfo;
import com.bm.live2.common.api.OnError;
import com.scorenet.sncomponent.loglib.Logan;

/**
 * The error half of a request that no caller waits for: the failure is only logged.
 */
public class PlainErrorForwarder implements OnError {

    @Override
    public final void onError(ErrorInfo info) {
        Logan.error(getClass().getSimpleName(), " " + info.b() + "  " + info.a());
    }
}
