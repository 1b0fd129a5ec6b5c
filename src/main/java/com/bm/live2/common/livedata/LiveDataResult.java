/*
 * An immutable result that can be built only through the success and error factories.
 * LiveDataObserver reads isSuccess to choose which fields to pass on.
 */
package com.bm.live2.common.livedata;

/**
 * What a view model posts for one load: the data, or the error code and message.
 */
public class LiveDataResult<T> {
    private final T data;
    private final int code;
    private final String message;
    private final boolean success;

    private LiveDataResult(boolean success, T data, int code, String message) {
        this.success = success;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> LiveDataResult<T> success(T data) {
        // A success always has code 200 and an empty message, so callers need not check them after
        // isSuccess.
        return new LiveDataResult<>(true, data, 200, "");
    }

    public static <T> LiveDataResult<T> error(int code, String message) {
        // Data is always null here, so read getData only after isSuccess returns true.
        return new LiveDataResult<>(false, null, code, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
