/*
 * Immutable holder of a single value whose equality, hash code and string form all delegate to
 * that value. Subclasses supply the value's type for a given module descriptor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ValueWrapper<T> {

    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }

    /**
     * Equality ignores the concrete subclass, so two different subclasses wrapping equal values
     * compare equal, and a wrapper of null equals any non-wrapper.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            T currentValue = this.getValue();
            ValueWrapper that = other instanceof ValueWrapper ? (ValueWrapper)other : null;
            // Anything that is not a wrapper is compared as a null value.
            if (!Intrinsics.areEqual(currentValue, that != null ? that.getValue() : null)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        T currentValue = this.getValue();
        // A null value hashes to 0, consistent with equals treating two null values as equal.
        return currentValue != null ? currentValue.hashCode() : 0;
    }

    public T getValue() {
        return this.value;
    }

    @NotNull
    public String toString() {
        return String.valueOf(this.getValue());
    }

    @NotNull
    public abstract KotlinType getType(@NotNull ModuleDescriptor moduleDescriptor);
}
