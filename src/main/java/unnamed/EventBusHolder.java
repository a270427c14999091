package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus (EventBus's default bus), under the two names the callers use. */
public final class EventBusHolder {
    private EventBusHolder() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
