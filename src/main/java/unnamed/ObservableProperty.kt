/*
 * A property delegate that keeps one value and lets subclasses veto a write before it is stored
 * and react to it after it is stored.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    /**
     * Returning false cancels the write, so the old value stays and afterChange is not called. For
     * example, a subclass that rejects negatives keeps 5 when -1 is assigned.
     */
    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }

    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
    }

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // This runs only after the new value is stored, so reading the property inside it already
        // returns newValue.
        afterChange(property, oldValue, value)
    }
}
