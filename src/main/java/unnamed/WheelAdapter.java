package unnamed;

import java.util.List;

/** The switch screen's wheels: a WheelView adapter over a list of texts. */
public class WheelAdapter implements com.contrarywind.adapter.WheelAdapter<String> {
    private final List<String> items;

    public WheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int indexOf(String o) {
        return items.indexOf(o);
    }
}
