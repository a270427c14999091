package unnamed;

/** An app-wide event: what says which (3 login, 4 logout), data carries its payload. */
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

    public int getWhat() {
        return what;
    }

    public Object getData() {
        return data;
    }
}
