package unnamed;

/** Asks the home screen to show the tab at {@link #index}. */
public class ChangeMainTabEvent {
    public final int index;

    public ChangeMainTabEvent(int index) {
        this.index = index;
    }
}
