package unnamed;

/** The signed-in user changed (what 1: signed in). */
public class UserIdChangeEvent {
    private final int what;

    public UserIdChangeEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
