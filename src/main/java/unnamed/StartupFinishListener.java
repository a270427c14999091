package unnamed;

/** Told when the start-up view has finished (splash shown or skipped). */
public interface StartupFinishListener {
    void onStartupFinish();
}
