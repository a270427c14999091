/*
 * Declares a single accessor whose return type is a greenrobot EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusProvider {

    public EventBus getEventBus() {
        throw null;
    }


}
