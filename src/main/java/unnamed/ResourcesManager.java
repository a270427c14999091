/*
 * Sets the font scale on a Resources' configuration and applies it with updateConfiguration.
 * applyCustomResources forces a scale of 1.0, and applySystemResources copies the system-wide
 * scale.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Keeps the app's text at its designed size (custom) or lets it follow the system font scale. */
public class ResourcesManager {
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    public void applyCustomResources(Resources resources) {
        applyFontScale(resources, 1.0f);
    }

    public void applySystemResources(Resources resources) {
        applyFontScale(resources, Resources.getSystem().getConfiguration().fontScale);
    }

    private void applyFontScale(Resources resources, float fontScale) {
        Configuration configuration = resources.getConfiguration();
        // Skips the update when the scale already matches, so repeated calls do no work.
        if (configuration.fontScale != fontScale) {
            // Changes the configuration read above, then applies it with the current display
            // metrics.
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
