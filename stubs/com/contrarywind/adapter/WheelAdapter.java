// Stand-in for com.contrarywind:wheelview's WheelAdapter (the library isn't served): the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
