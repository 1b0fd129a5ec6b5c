/*
 * Static helpers that forward a failure to an OnError callback, either unwrapped or inside an
 * ErrorInfo.
 */
package app.error2;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class ErrorCallbacks {

    public static void acceptThrowable(OnError onError, Object throwable) throws Exception {
        // A non-Throwable argument fails this cast with ClassCastException before the callback
        // runs.
        onError.accept((Throwable) throwable);
    }

    // Wraps the throwable in an ErrorInfo before handing it to the callback.
    public static void dispatchError(OnError onError, Throwable error) throws Exception {
        onError.c(new ErrorInfo(error));
    }
}
