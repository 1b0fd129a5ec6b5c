/*
 * Part of the RxHttp stand-in: a request failure as the app reads it, a() the message and b() the
 * error code (the answer's code or the HTTP status; -1 when the request never got an answer).
 */
package rxhttp.wrapper.entity;

import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
    }

    public String a() {
        return throwable.getMessage();
    }

    public int b() {
        return throwable instanceof ParseException ? ((ParseException) throwable).getErrorCode() : -1;
    }
}
