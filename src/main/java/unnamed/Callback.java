package unnamed;

/** A data load's requester, as DataCallback names it. */
public interface Callback<T> {
}
