/*
 * Gives RxJava's shared IO scheduler, on which blocking work such as requests runs.
 */
package capture.utils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulersUtils {

    public static Scheduler io() {
        return Schedulers.io();
    }

    private SchedulersUtils() {
    }
}
