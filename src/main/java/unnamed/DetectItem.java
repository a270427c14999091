package unnamed;

/** One step of the WiFi safety check: its title, its status (0 waiting, 1 checking, 2 done) and what starts it. */
public class DetectItem {
    private final String title;
    private int status;
    private Runnable action;

    public DetectItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Runnable getAction() {
        return action;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }
}
