/*
 * Runs an action once an empty Observable, scheduled through RxSchedulers, completes, either
 * synchronously or asynchronously.
 */
package unnamed

import io.reactivex.Observable

fun runOnComplete(action: () -> Unit) {
    RxSchedulers.schedule(Observable.empty<Any>())
        .doOnComplete { action() }
        .subscribe()
}

fun runOnCompleteAsync(action: () -> Unit) {
    RxSchedulers.scheduleAsync(Observable.empty<Any>())
        .doOnComplete { action() }
        .subscribe()
}
