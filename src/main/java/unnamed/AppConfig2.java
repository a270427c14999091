package unnamed;

/** The SDK settings of this build as the SDK layer reads them, from the config given to SdkManager. */
public class AppConfig2 {
    private static final AppConfig2 INSTANCE = new AppConfig2();
    private boolean blocked;

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    /** True when the remote config has barred this build from ads. */
    public boolean isBlocked() {
        return blocked;
    }

    public String getChannel() {
        SdkConfig config = SdkManager.getConfig();
        return config == null ? "" : config.getChannelId();
    }

    public String getProductId() {
        SdkConfig config = SdkManager.getConfig();
        return config == null ? "" : config.getProductId();
    }

    /** The kind of texts the app shows (hidden in the app). */
    public String getTextType() {
        return StringResolver.resolve("");
    }

    public String getBuildType() {
        SdkConfig config = SdkManager.getConfig();
        return config == null || config.environment == null ? "" : config.environment;
    }

    public String getAppVersion() {
        SdkConfig config = SdkManager.getConfig();
        return config == null || config.appVersion == null ? "" : config.appVersion;
    }

    public String getToken() {
        return AccountActions.getToken();
    }

    public String getCountryCode() {
        SdkConfig config = SdkManager.getConfig();
        return config == null || config.getLocale() == null ? "" : config.getLocale();
    }

    public String getProductCode() {
        return getProductId();
    }

    public int getNetworkMode() {
        SdkConfig config = SdkManager.getConfig();
        return config == null ? 0 : config.getFlags();
    }

    public String getOaidRaw() {
        SdkConfig config = SdkManager.getConfig();
        return config == null || config.deviceId == null ? "" : config.deviceId;
    }

    public int getSdkCode() {
        SdkConfig config = SdkManager.getConfig();
        try {
            return config == null ? 0 : Integer.parseInt(config.versionCode);
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }
}
