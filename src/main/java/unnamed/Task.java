package unnamed;

/** A step of work that a chain runs in turn. */
public interface Task {
    void execute();
}
