package unnamed;

/** A message for the open web pages (what 0: call the page with the key and value). */
public class WebMessageEvent {
    private final int what;
    private final KeyValue data;

    public WebMessageEvent(int what, KeyValue data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public KeyValue getData() {
        return data;
    }
}
