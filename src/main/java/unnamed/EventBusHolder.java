/*
 * Both getters return EventBus's default instance, so events posted through either one reach
 * subscribers registered through the other.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's one EventBus. */
public class EventBusHolder {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
