package unnamed;

/** The store a ConfigSource keeps its configuration in. */
public class Store {
}
