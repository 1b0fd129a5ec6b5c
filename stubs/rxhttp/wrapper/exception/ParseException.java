/*
 * Part of the RxHttp stand-in: a failed request, with the HTTP status or the answer's error code.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {
    private final int errorCode;

    public ParseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
