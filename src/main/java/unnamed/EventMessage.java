package unnamed;

/** An account event on the app's EventBus: 3 = logged in (data: the login result), 4 = logged out. */
public class EventMessage {
    public int what;
    public Object data;

    public EventMessage(int what) {
        this.what = what;
    }

    public EventMessage(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
