package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's EventBus. */
public final class EventBusHolder {
    private EventBusHolder() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
