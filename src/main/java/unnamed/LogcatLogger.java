/*
 * Adapts EventBus's AndroidLogger to the Logger2 interface by forwarding each Logger2 call to the
 * inherited log method with the same level, message and throwable.
 */
package unnamed;

import org.greenrobot.eventbus.android.AndroidLogger;

import java.util.logging.Level;

/** Logger2 over logcat: EventBus's own Android logger under Logger2's member names. */
public class LogcatLogger extends AndroidLogger implements Logger2 {

    public LogcatLogger(String tag) {
        super(tag);
    }

    /**
     * Lets callers test, before building one, whether EventBus's own check finds the Android log
     * available.
     */
    public static boolean isAvailable() {
        return isAndroidLogAvailable();
    }

    @Override
    public void logThrowable(Level level, String message, Throwable thrown) {
        log(level, message, thrown);
    }

    @Override
    public void logMessage(Level level, String message) {
        log(level, message);
    }
}
