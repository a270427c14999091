package unnamed;

/** An item of a list model: its view type and whether it can be used. */
public class BaseItem {
    public final int type;
    public boolean enabled;

    public BaseItem(int type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
