package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The settings the SDK's modules share: a value per name, and the names of modules switched off. */
public class ModuleConfig {
    public final Map<String, Entry> entries = new HashMap<>();
    public final Set<String> disabled = new HashSet<>();

    public static class Entry {
        public final String value;

        public Entry(String value) {
            this.value = value;
        }
    }
}
