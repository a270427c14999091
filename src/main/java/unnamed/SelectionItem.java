package unnamed;

/** One choice of a SelectionList, found in it by its key. */
public class SelectionItem {
    public final String key;
    public SelectionList parent;

    public SelectionItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setParent(SelectionList parent) {
        this.parent = parent;
    }
}
