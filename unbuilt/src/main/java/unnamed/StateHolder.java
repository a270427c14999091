package unnamed;

/**
 * Raw ValueCollector that only holds a ReadOnlyState reference.
 */
public final class StateHolder implements ValueCollector {
    public ReadOnlyState state;
}
