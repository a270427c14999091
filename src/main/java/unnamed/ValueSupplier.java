package unnamed;

/** A value made once, on the first get, from the arguments given then, and kept. */
public abstract class ValueSupplier<T> {
    private volatile T value;

    protected abstract T create(Object... args);

    public T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }
}
