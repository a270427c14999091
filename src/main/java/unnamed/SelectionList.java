/*
 * Keeps an ordered list of selection items together with a parallel list of checked flags, a
 * key-to-index map and a running count of checked entries. addItem appends to all three at once,
 * so the index stored for a key matches the positions of the item and its flag. setChecked finds
 * the item by key and adjusts the count only when the flag really changes, and getCheckedItems
 * walks the flags in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectionList extends BaseItem {

    public String name = null;
    public ArrayList<SelectionItem> items = new ArrayList<SelectionItem>();
    public ArrayList<Boolean> checked = new ArrayList<Boolean>();

    public HashMap<String, Integer> indexByKey = new HashMap<String, Integer>();
    /**
     * Stays equal to the number of true entries in checked as long as flags change through
     * setChecked.
     */
    public int checkedCount = 0;

    public SelectionList(int type)
    {
        super(type);
        this.setEnabled(true);
    }

    public void setName(String s) {
        this.name = s;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setChecked(SelectionItem item, boolean v) {
        if (item != null) {
            Integer index = indexByKey.get(item.getKey());
            // Unknown keys are ignored, and setting a flag to its current value leaves the count
            // alone; e.g. checking an item twice counts it once.
            if (index != null && index >= 0 && v != checked.get(index)) {
                checked.set(index, v);
                if (v) checkedCount++;
                else checkedCount--;
            }
        }
    }

    public ArrayList<SelectionItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void addItem(SelectionItem item) {
        item.setParent(this);
        // A duplicate key overwrites the map entry, so setChecked then reaches only the latest
        // item with that key.
        indexByKey.put(item.getKey(), items.size());
        items.add(item);
        checked.add(false);
    }

    public ArrayList<SelectionItem> getCheckedItems() {
        ArrayList<SelectionItem> checkedItems  = new ArrayList<SelectionItem>();

        boolean v;
        for (int i = 0; i < checked.size(); i++) {
            v = checked.get(i);
            if (v) checkedItems.add(items.get(i));
        }

        return checkedItems;
    }

    public int getSize() {
        return items.size();
    }
}
