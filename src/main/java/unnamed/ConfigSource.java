/*
 * Declares getters for configuration, request, settings, store, name, description and status
 * flags, but every body executes throw null, so any call raises a NullPointerException instead of
 * returning a value.
 */
package unnamed;

public class ConfigSource {
    public Config getConfig() {
        throw null;
    }

    public String getDescription() {
        throw null;
    }

    public String getName() {
        throw null;
    }

    public Request getRequest() {
        throw null;
    }

    public Settings getSettings() {
        throw null;
    }

    public Store getStore() {
        throw null;
    }

    public boolean isConnected() {
        throw null;
    }

    public boolean isEnabled() {
        throw null;
    }

    public boolean isReady() {
        throw null;
    }
}
