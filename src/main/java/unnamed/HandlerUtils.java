/*
 * Timed-message helpers that do nothing when given a null handler.
 */
package unnamed;

import android.os.Handler;

/** Sends and removes a handler's timed messages. */
public class HandlerUtils {

    public static void sendDelayed(Handler handler, int what, long delayMillis) {
        if (handler == null) return;
        // Removing first means repeated calls restart the delay instead of queuing several
        // messages with the same what.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public static void remove(Handler handler, int what) {
        if (handler != null) handler.removeMessages(what);
    }
}
