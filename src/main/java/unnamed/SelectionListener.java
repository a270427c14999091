package unnamed;

public interface SelectionListener {

    void onSelectionChanged(boolean selected, boolean fromUser);
}
