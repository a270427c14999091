package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The account's analytics properties, set by numeric id. */
public final class AccountActions {
    static final Map<Integer, String> properties = new HashMap<>();
    static boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static void setProperty(int id, String value) {
        properties.put(id, value);
    }
}
