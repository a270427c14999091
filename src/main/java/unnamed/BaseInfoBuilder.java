package unnamed;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

/** The device's base facts for the web pages: brand, system and the time the info was made. */
public class BaseInfoBuilder {

    public static JSONObject build(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("sys", Build.VERSION.RELEASE);
            info.put("timestamp", System.currentTimeMillis());
        } catch (Exception ignored) {
            // JSONObject takes these values
        }
        return info;
    }
}
