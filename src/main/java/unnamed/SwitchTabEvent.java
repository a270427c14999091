package unnamed;

/** Asks the home screen to switch tabs; type 0 opens the feed-ad guide's tab. */
public class SwitchTabEvent {
    public final int type;

    public SwitchTabEvent(int type) {
        this.type = type;
    }
}
