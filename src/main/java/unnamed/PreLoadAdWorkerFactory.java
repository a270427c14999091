/*
 * Creates a PreLoadAdWorker from a SceneAdConfig that must carry exactly one source: either a
 * scene id or a ready SceneAdRequest. A config with both or with neither yields null instead of a
 * worker. The config's listener and extra are handed to the worker unchanged.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.wifi.web.adView.PreLoadAdWorker;

public class PreLoadAdWorkerFactory implements PreLoadAdFactory {

    @Override
    public PreLoadAdWorker createPreLoadAdWorker(Activity activity, SceneAdConfig adConfig) {

        String sceneId = adConfig.getSceneId();
        if (TextUtils.isEmpty(sceneId) && adConfig.getAdRequest() == null) {
            StringResolver.resolve("");
            return null;
        }
        if (!TextUtils.isEmpty(sceneId) && adConfig.getAdRequest() != null) {
            StringResolver.resolve("");
            return null;
        }

        // A non-empty scene id is wrapped in a new SceneAdRequest; otherwise the config's own
        // request object is used as is.
        SceneAdRequest sceneAdRequest;
        if (!TextUtils.isEmpty(sceneId)) {
            sceneAdRequest = new SceneAdRequest(sceneId);
        } else {
            sceneAdRequest = adConfig.getAdRequest();
        }

        return new PreLoadAdWorker(activity, sceneAdRequest, adConfig.getLoadListener(), adConfig.getExtra());
    }
}
