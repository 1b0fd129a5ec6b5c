package com.bm.live2.common.callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * An ApiCallback tied to its owner (a fragment or an activity): the request ends with the owner.
 */
public abstract class LifecycleCallback<T> extends ApiCallback<T> {
    private final LifecycleOwner owner;

    public LifecycleCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }
}
