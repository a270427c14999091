package unnamed;

import android.content.Context;

/** A start-up step of one SDK module; modules made from another share its ModuleConfig. */
public abstract class ModuleBase {
    public final ModuleConfig config;

    public ModuleBase(ModuleBase from) {
        this.config = from != null ? from.config : new ModuleConfig();
    }

    public abstract void initialize(Context context);

    public abstract String getModuleName();

    public void markDisabled(String moduleName) {
        config.disabled.add(moduleName);
    }

    public ModuleConfig.Entry findEntry(String name) {
        return config.entries.get(name);
    }

    public void putConfig(String name, String value) {
        config.entries.put(name, new ModuleConfig.Entry(value));
    }

    /** Gives this module the value when nothing set one for it. */
    public void applyDefault(String value) {
        if (!config.entries.containsKey(getModuleName())) {
            putConfig(getModuleName(), value);
        }
    }
}
