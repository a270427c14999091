package unnamed;

import android.text.TextUtils;

/**
 * Builds the addresses of the app's server requests and keeps the login token they carry.
 * The server's address is hidden in the app; it comes from {@link AppConfig#getBaseUrl()}.
 */
public final class AppJsonBuilder {
    private static String token = "";

    private AppJsonBuilder() {
    }

    /** The full address of a server path. */
    public static String build(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        String base = AppConfig.getBaseUrl();
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /** The address of a web page on the app's server. */
    public static String buildUrl(String path) {
        return build(path);
    }

    /** Keeps the login token that requests carry ("" when logged out). */
    public static void store(String userToken) {
        token = userToken == null ? "" : userToken;
    }

    public static void setToken(String userToken) {
        store(userToken);
    }

    public static String getUserToken() {
        return token;
    }
}
