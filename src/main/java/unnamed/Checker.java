package unnamed;

/** Decides whether a value may go on. */
public interface Checker<T> {
    boolean check(T value);
}
