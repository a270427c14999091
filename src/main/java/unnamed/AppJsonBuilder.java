package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the app server's addresses and the JSON body that every request carries (the user's
 * token and the device facts). The server's base address is the system property app.server,
 * which points at this machine unless set.
 */
public class AppJsonBuilder {
    public static final String SERVER_PROPERTY = "app.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";
    private static String token = "";

    public static void setToken(String value) {
        token = value == null ? "" : value;
    }

    /** Keeps the token of a new sign-in (or "" after sign-out) for the requests that follow. */
    public static void store(String value) {
        setToken(value);
    }

    public static String getUserToken() {
        return token;
    }

    public static String getBaseUrl() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /** The full address of a server path. */
    public static String forPath(String path) {
        String base = getBaseUrl();
        if (path == null || path.isEmpty()) {
            return base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }

    /** The body common to every request. */
    public static JSONObject build() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("deviceId", DeviceUtils.getDeviceId());
            json.put("sysVersion", Build.VERSION.RELEASE);
            json.put("phoneType", Build.MODEL);
            json.put("channel", ChannelHelper.getChannel(com.lorvaria.base.CommonApp.getInstance().getContext()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** The full address of a server path (an address given whole stays as it is). */
    public static String build(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        return forPath(path);
    }

    /** The address of a web page on the app's server. */
    public static String buildUrl(String path) {
        return build(path);
    }
}
