package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus. */
public final class EventBusHolder {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
