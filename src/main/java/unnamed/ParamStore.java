package unnamed;

/** Reads a stored parameter: the value under the key, else under the fallback key, else the default. */
public class ParamStore {
    private static final ParamStore INSTANCE = new ParamStore();

    public static ParamStore getInstance() {
        return INSTANCE;
    }

    public String query(StoreSource source, String key, String fallbackKey, String defaultValue) {
        String value = source.preferences.getString(key, null);
        if (value == null) value = source.preferences.getString(fallbackKey, null);
        return value != null ? value : defaultValue;
    }
}
