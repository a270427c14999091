package unnamed;

/** What went wrong in a data load, as DataCallback reports it. */
public interface ErrorInfo<T> {
}
