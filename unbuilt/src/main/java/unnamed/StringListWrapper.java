/*
 * Read-only List<String> view over a StringListSource. get, size, getItem, getRawList and both
 * iterators forward to the delegate on each call, so the view reflects the delegate's current
 * contents. Every mutator defined here throws UnsupportedOperationException, as do AbstractList's
 * inherited add, set and remove. That way, no path through this view changes the delegate.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * RandomAccess tells generic list algorithms to use indexed get rather than iteration; that access
 * goes to delegate.get.
 */
public class StringListWrapper extends AbstractList<String> implements StringListSource, RandomAccess {

    /**
     * Referenced, not copied, so later changes to the delegate show through this view.
     */
    public final StringListSource delegate;

    public StringListWrapper(StringListSource delegate) {
        this.delegate = delegate;
    }

    /**
     * Item access forwards unchanged, while addItem below refuses any addition.
     */
    @Override
    public StringItem getItem(int index) {
        return delegate.getItem(index);
    }

    @Override
    public void addItem(StringItem item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> getRawList() {
        return delegate.getRawList();
    }

    /**
     * Returns this wrapper, so a caller asking for the string list gets the read-only view, not
     * the writable delegate.
     */
    @Override
    public StringListSource asStringList() {
        return this;
    }

    /**
     * The delegate's iterator is fetched when this method is called; remove is blocked so
     * iteration cannot alter the delegate.
     */
    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            public Iterator<String> delegateIterator = delegate.iterator();

            @Override
            public boolean hasNext() {
                return delegateIterator.hasNext();
            }

            @Override
            public String next() {
                return delegateIterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * The position starts at index and all cursor state comes from the delegate's list iterator,
     * so index bounds follow the delegate's rules. set and add go through helpers that throw.
     */
    @Override
    public ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            public ListIterator<String> delegateListIterator = delegate.listIterator(index);

            @Override
            public boolean hasNext() {
                return delegateListIterator.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return delegateListIterator.hasPrevious();
            }

            @Override
            public String next() {
                return delegateListIterator.next();
            }

            @Override
            public String previous() {
                return delegateListIterator.previous();
            }

            @Override
            public int nextIndex() {
                return delegateListIterator.nextIndex();
            }

            @Override
            public int previousIndex() {
                return delegateListIterator.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String o) {
                rejectSet(o);
            }

            @Override
            public void add(String o) {
                rejectAdd(o);
            }

            public void rejectSet(String o) {
                throw new UnsupportedOperationException();
            }

            public void rejectAdd(String o) {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * get and size are the two methods AbstractList builds on, so inherited queries such as
     * contains, indexOf, equals and hashCode also read the delegate.
     */
    @Override
    public String get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
