package unnamed;

public final class TaskRunner implements Runnable {
    public final String key;

    public TaskRunner(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        TaskDispatcher.dispatch(key);
        throw null;
    }
}
