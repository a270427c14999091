/*
 * Runs a repeating heartbeat that performs device checks on the main thread. startHeartbeat
 * cancels any earlier timer and then subscribes a HeartbeatObserver to an interval stream. That
 * observer saves its subscription into the shared timerDisposable, so the next start can cancel
 * it. Each tick calls runDeviceChecks, which stops early on a skip flag or a stored preference and
 * otherwise runs DeviceCheckTask.
 */
package unnamed

import android.content.Context

import com.lorvaria.base.utils.LogUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object HeartbeatScheduler {
    private var timerDisposable: Disposable? = null

    fun startHeartbeat(context: Context?) {
        // Only one timer runs at a time, because calling start again disposes the one saved by the
        // previous observer.
        timerDisposable?.dispose()
        // The period is one hour, or one minute in debug builds.
        var interval = 3600000L
        if (DebugChecker.isDebug()) {
            interval = 60000L
        }
        // The first tick comes one full period after subscribing, not at once. subscribe(Observer)
        // returns nothing, so the Disposable is only captured in onSubscribe.
        Observable.interval(interval, interval, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HeartbeatObserver(context))
    }

    fun runDeviceChecks(context: Context?) {
        if (context == null) return
        LogUtils.log(StringDecoder.decode("") + DeviceUtils.isCheckSkipped())
        LogUtils.log(StringDecoder.decode("") + AppPreferences.isTitleEnabled(context))
        // Either guard ends the tick without running the check, and the timer keeps going.
        if (DeviceUtils.isCheckSkipped()) {
            return
        }
        if (AppPreferences.isTitleEnabled(context)) {
            return
        }
        DeviceCheckTask.execute()
    }

    class HeartbeatObserver(private val context: Context?) : Observer<Long> {
        override fun onSubscribe(d: Disposable) {
            // This is stored on the outer object so that a later startHeartbeat can dispose this
            // subscription.
            timerDisposable = d
        }

        override fun onNext(l: Long) {
            onTick(l)
        }

        fun onTick(tickCount: Long) {
            LogUtils.logTagged(StringDecoder.decode(""), StringDecoder.decode("") + tickCount)
            HeartbeatScheduler.runDeviceChecks(context)
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }
}
