package unnamed;

/** Told when a run (the speed test) has finished. */
public interface FinishListener {
    void onFinish();
}
