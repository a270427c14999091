/*
 * Gathers arbitrary objects into a growable ArrayList and copies them out through toArray. addAll
 * spreads one argument into the list: it takes an array, a collection, any other iterable or an
 * iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectList {

    public final ArrayList<Object> items;

    public ObjectList(int size) {
        items = new ArrayList<>(size);
    }

    public void add(Object item) {
        items.add(item);
    }

    /**
     * A null argument is a no-op. The type checks run in this order, so a Collection takes the
     * bulk path instead of element-by-element iteration. Anything else throws
     * UnsupportedOperationException.
     */
    public void addAll(Object iterable) {
        if (iterable == null) {
            return;
        }

        // Primitive arrays such as int[] are not Object[], so they reach the exception branch.
        if (iterable instanceof Object[]) {
            int size = ((Object[]) iterable).length;
            if (size > 0) {
                // Capacity grows once for the whole array. For example, 3 stored items plus a
                // 5-element array reserves 8 slots before copying.
                items.ensureCapacity(items.size() + size);
                Collections.addAll(items, ((Object[]) iterable));
            }
        } else if (iterable instanceof Collection) {
            items.addAll((Collection<?>) iterable);
        } else if (iterable instanceof Iterable) {
            Iterator<?> itr = ((Iterable<?>) iterable).iterator();
            while (itr.hasNext()) {
                items.add(itr.next());
            }
        } else if (iterable instanceof Iterator) {
            // The iterator is consumed and is left exhausted after the call.
            Iterator<?> itr = (Iterator<?>) iterable;
            while (itr.hasNext()) {
                items.add(itr.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + iterable.getClass());
        }
    }

    public int size() {
        return items.size();
    }

    public Object[] toArray(Object[] array) {
        // This follows ArrayList.toArray: an array large enough is filled, and otherwise a new
        // array of the same runtime type is returned.
        return items.toArray(array);
    }
}
