package unnamed;

/** Which web page is in front (what 0): only the page with that bridge flag takes messages. */
public class WebNotifyEvent {
    private final int what;
    private final String data;

    public WebNotifyEvent(int what, String data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public String getData() {
        return data;
    }
}
