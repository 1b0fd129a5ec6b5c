/*
 * Subclasses get, for each posted result, either the data through onSuccess or the code and
 * message through onError, never both.
 */
package com.bm.live2.common.livedata;

import androidx.lifecycle.Observer;

/**
 * Splits a LiveDataResult into onSuccess and onError.
 */
public abstract class LiveDataObserver<T> implements Observer<LiveDataResult<T>> {

    @Override
    public void onChanged(LiveDataResult<T> result) {
        // On error the data is null, so onSuccess is called only when there is real data to pass.
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onError(result.getCode(), result.getMessage());
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);
}
