/*
 * Implementations build a PreLoadAdWorker for an activity from its scene ad config.
 */
package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/** Makes preloaded ad workers. */
public interface PreLoadAdFactory {
    PreLoadAdWorker createPreLoadAdWorker(Activity activity, SceneAdConfig adConfig);
}
