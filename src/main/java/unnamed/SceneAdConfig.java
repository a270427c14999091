/*
 * Holds what a preloaded ad worker is made from, filled in through its Builder. Each setter stores
 * one value and returns the builder for chaining. build hands the builder to the private
 * constructor, which copies the four values into final fields. Values left unset stay null;
 * nothing checks that a scene id or a request was given.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/** What a preloaded ad worker is made from: the ad position (or a ready request), its parameters and listener. */
public class SceneAdConfig {
    private final String sceneId;
    private final SceneAdRequest adRequest;
    private final AdWorkerParams extra;
    private final IAdListener loadListener;

    private SceneAdConfig(Builder builder) {
        sceneId = builder.sceneId;
        adRequest = builder.adRequest;
        // The builder's params value is kept as extra and read back through getExtra.
        extra = builder.params;
        loadListener = builder.adListener;
    }

    public String getSceneId() {
        return sceneId;
    }

    public SceneAdRequest getAdRequest() {
        return adRequest;
    }

    public IAdListener getLoadListener() {
        return loadListener;
    }

    public AdWorkerParams getExtra() {
        return extra;
    }

    public static class Builder {
        private String sceneId;
        private SceneAdRequest adRequest;
        private AdWorkerParams params;
        private IAdListener adListener;

        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public Builder setAdRequest(SceneAdRequest adRequest) {
            this.adRequest = adRequest;
            return this;
        }

        public Builder setParams(AdWorkerParams params) {
            this.params = params;
            return this;
        }

        public Builder setAdListener(IAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * Each call makes a new config, so setter calls made afterwards do not change configs that
         * were already built.
         */
        public SceneAdConfig build() {
            return new SceneAdConfig(this);
        }
    }
}
