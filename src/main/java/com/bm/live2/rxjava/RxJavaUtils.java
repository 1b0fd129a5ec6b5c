package com.bm.live2.rxjava;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Small rxjava helpers.
 */
public final class RxJavaUtils {

    /** Runs the task on the main thread, after what is already queued there. */
    public static void execute(Runnable task) {
        Completable.fromRunnable(task).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    private RxJavaUtils() {
    }
}
