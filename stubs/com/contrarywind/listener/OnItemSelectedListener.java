// Stand-in for com.contrarywind:wheelview's OnItemSelectedListener (the library isn't served).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
