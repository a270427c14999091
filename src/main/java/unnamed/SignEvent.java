package unnamed;

/** Posted on the event bus when the sign-in dialog is done; its state tells the listeners what happened. */
public class SignEvent {
    public final int state;

    public SignEvent(int state) {
        this.state = state;
    }
}
