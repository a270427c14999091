package unnamed;

/** Who and where from: the signed-in user's id and the install channel, from the SDK's config. */
public class AppIdentity {

    public static String getUserId() {
        SdkConfig config = SdkManager.getConfig();
        return config != null && config.userId != null ? config.userId : "";
    }

    public static String getChannel() {
        SdkConfig config = SdkManager.getConfig();
        return config != null && config.channel != null ? config.channel : "";
    }
}
