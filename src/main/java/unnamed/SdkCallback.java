package unnamed;

/** Called by the SDK layer with its result; the config only stores it. */
public interface SdkCallback {
    void onResult(boolean success, String message);
}
