package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;

/** Hands a launch uri's parameters on to the page's Intent. */
public class IntentParamHelper {
    /** Each parameter the Intent does not carry yet goes in as a String extra. */
    public static void applyParams(Intent intent, JSONObject params) {
        if (intent == null || params == null) return;
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!intent.hasExtra(key)) intent.putExtra(key, params.optString(key));
        }
    }

    public static void putParam(Intent intent, String key, String value) {
        if (intent != null && !TextUtils.isEmpty(value)) intent.putExtra(key, value);
    }
}
