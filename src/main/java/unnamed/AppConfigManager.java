/*
 * Each getter reads SdkManager's config when it is called and wraps it in a new Environment or
 * Product. Every accessor returns an empty string when that config was null. A holder keeps the
 * config object it was made with, so a config set later needs a new getter call.
 */
package unnamed;

/** The analytics environment and product of this build, read from the config given to SdkManager. */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public Environment getEnvironment() {
        return new Environment(SdkManager.getConfig());
    }

    public Product getProduct() {
        return new Product(SdkManager.getConfig());
    }

    public static class Environment {
        private final SdkConfig config;

        Environment(SdkConfig config) {
            this.config = config;
        }

        public String getServerUrl() {
            return config == null ? "" : config.getSensorsUrl();
        }

        public String getDebugServerUrl() {
            return config == null ? "" : config.getSensorsTestUrl();
        }

        /**
         * Only a missing config gives an empty string here; a present config returns its appId
         * field unchanged, even when it is null.
         */
        public String getAppId() {
            return config == null ? "" : config.appId;
        }
    }

    public static class Product {
        private final SdkConfig config;

        Product(SdkConfig config) {
            this.config = config;
        }

        public String getPrdId() {
            return config == null ? "" : config.getProductId();
        }
    }
}
