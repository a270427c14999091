package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Thread choices for the app's observables: results come back on the main thread. */
public final class RxSchedulers {

    /** Works on the subscribing thread, answers on the main thread. */
    public static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /** Works on the IO threads, answers on the main thread. */
    public static <T> Observable<T> scheduleAsync(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
