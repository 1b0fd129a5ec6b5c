/*
 * Stand-in for the RxHttp call that the app chains on: a wrapper of an rxjava Observable under the
 * short names the app calls (e0 subscribeOn, N observeOn, b0 subscribe, d convert).
 */
package rxhttp.wrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ObservableCall<T> {
    private final Observable<T> observable;

    public ObservableCall(Observable<T> observable) {
        this.observable = observable;
    }

    public ObservableCall<T> e0(Scheduler scheduler) {
        return new ObservableCall<>(observable.subscribeOn(scheduler));
    }

    public ObservableCall<T> N(Scheduler scheduler) {
        return new ObservableCall<>(observable.observeOn(scheduler));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Disposable b0(Consumer<? super T> onNext, Consumer onError) {
        return observable.subscribe(onNext, (Consumer<? super Throwable>) onError);
    }

    public <R> R d(ObservableConverter<T, R> converter) {
        return observable.as(converter);
    }
}
