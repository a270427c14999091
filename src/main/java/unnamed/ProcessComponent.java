package unnamed;

/** What the application sets up for the process it runs in. */
public interface ProcessComponent {
    void attach();

    boolean isReady();
}
