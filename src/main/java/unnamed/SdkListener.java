package unnamed;

/** Told of SDK events; the config only stores it. */
public interface SdkListener {
    void onEvent(String name, Object data);
}
