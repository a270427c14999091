package unnamed;

public class EventBusProvider {

    public EventBus getEventBus() {
        throw null;
    }


}
