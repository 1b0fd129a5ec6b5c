/*
 * Stand-in for RxLife: d(owner) binds a request to a LifecycleOwner, so that its answer arrives on
 * the main thread and the request is dropped when the owner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RxLife {

    public static <T> ObservableConverter<T, ObservableLife<T>> d(LifecycleOwner owner) {
        return upstream -> (onNext, onError) -> {
            Disposable disposable = upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
            AndroidSchedulers.mainThread().scheduleDirect(() -> owner.getLifecycle().addObserver(
                    (LifecycleEventObserver) (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            disposable.dispose();
                        }
                    }));
            return disposable;
        };
    }

    public interface ObservableLife<T> {
        Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError);
    }

    private RxLife() {
    }
}
