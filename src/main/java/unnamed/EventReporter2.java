/*
 * Turns call-site arguments into analytics events. Each report method builds a fresh JSONObject,
 * stores its arguments as values under keys resolved through StringResolver.decode, and hands that
 * object with an event name to sendEvent. The track methods are thin aliases onto three of the
 * report methods, so callers get the same payload whichever name they use. Two pieces of static
 * state are shared across the process: the enabled flag and the token. The flag variants read the
 * flag through isEnabled while they build their payload, so setEnabled must run before a report
 * for that report to reflect it.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.lorvaria.base.utils.CleanerSpUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * Holds only static members, so every caller in the process shares the same flag and token.
 */
public class EventReporter2 {


    /**
     * Set to whatever StringResolver.decode returns when the class is first loaded, then replaced
     * wholesale by setToken; getToken hands back the current reference.
     */
    public static String token = StringResolver.decode("");

    /**
     * Stays false until setEnabled is called. reportWithFlag, reportWithFlagSingle and
     * reportWithFlagPair read it through isEnabled each time they fill a payload.
     */
    public static boolean enabled = false;

    /**
     * Common sink for the report methods, which pass an event name and the property object they
     * just filled. Each caller builds a new object and never touches it again after this call, so
     * the callee may keep it.
     */
    public static void sendEvent(String eventName, JSONObject data) {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 上报
     */
    public static void reportSimple(String key1) {
        // A new object on each call keeps properties from one report out of the next.
        JSONObject data = new JSONObject();
        // A JSONException is caught and printed rather than thrown. The event is still sent
        // afterwards, carrying whatever properties were added before the failing put.
        try {
            // If key1 is null, org.json removes the mapping instead of storing null, so the event
            // carries no property for it.
            data.put(StringResolver.decode(""), key1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event name is resolved again on every call, not cached.
        sendEvent(StringResolver.decode(""), data);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * Alias for reportSimple, so a step is sent with exactly the same single-property payload.
     */
    public static void trackStep(String step) {
        reportSimple(step);
    }

    /**
     * Alias for reportSingle: same argument, same payload.
     */
    public static void trackClick(String element) {
        reportSingle(element);
    }

    /**
     * Alias for reportKeyValue, with keyName and value passed through in the same order.
     */
    public static void trackValue(String keyName, String value) {
        reportKeyValue(keyName, value);
    }

    /**
     * Same shape as reportSimple, one argument under one key, but its key and event name are
     * resolved at its own call sites.
     */
    public static void reportSingle(String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * reportValue, reportString and reportEntry each take one string and send it as the only
     * property. Each resolves its own key and event name where it is called.
     */
    public static void reportValue(String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public static void reportString(String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public static void reportEntry(String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * keyName is stored as a property value under a decoded key, not used as the JSON key itself.
     * Both arguments therefore end up as two separate values.
     */
    public static void reportPair(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            // If this put throws, the next put is skipped and the event goes out with keyName
            // alone.
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * Target of trackValue. It builds the same two-value payload shape as reportPair.
     */
    public static void reportKeyValue(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Another two-string variant: keyName first, then value, then the send.
     */
    public static void reportTwoValues(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Two-string variant whose key and event name are resolved separately from those of
     * reportPair.
     */
    public static void reportPairEntry(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * Two-string variant with the same put order as the ones above: keyName first, then value.
     */
    public static void reportPairData(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * Two-string variant; a failure on the first put also skips the second.
     */
    public static void reportPairFields(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Two-string variant; either argument may be null, in which case its property is left out.
     */
    public static void reportValuePair(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Unlike the other report methods, the event name here is the caller's keyName2 rather than a
     * decoded constant, so one helper can emit three-value payloads under any event name.
     */
    public static void reportTriplet(String value1, String value2, String value3,String keyName2) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value2);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Event name comes straight from the argument and is not passed through StringResolver.
        sendEvent(keyName2, properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * The gate is checked before any JSON is built, so no payload work happens when the setting is
     * off.
     */
    public static void reportIfConnected(String key1) {
        // nothing is reported unless this setting is on
        if (!AppSettings.getLongKeyI()) {
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return;
        }

        // Past the gate, the payload has reportSimple's shape: key1 as the single property.
        JSONObject data = new JSONObject();
        try {
            data.put(StringResolver.decode(""), key1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), data);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Adds a third property chosen by isEnabled() at call time, alongside the two caller values.
     */
    public static void reportWithFlag(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
            // The flag is read at this moment, so a later setEnabled call does not alter an event
            // already built. After setEnabled(true), the first branch of the conditional is the
            // one decoded.
            properties.put(StringResolver.decode(""), StringResolver.decode(isEnabled() ? "" : ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * Single-value form of the flag report: key1 plus the flag-derived property.
     */
    public static void reportWithFlagSingle(String key1) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), key1);
            // Same flag lookup as in reportWithFlag; the chosen string is decoded before it is
            // stored.
            properties.put(StringResolver.decode(""), StringResolver.decode(isEnabled() ? "" : ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * Two values plus the flag-derived property, built in the same order as reportWithFlag.
     */
    public static void reportWithFlagPair(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
            properties.put(StringResolver.decode(""), StringResolver.decode(isEnabled() ? "" : ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 上报 没有值
     */
    public static void reportWithEmpty(String keyName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value);
            // The third value is the literal empty string, not a decoded one, so every event from
            // this method includes it even though no argument supplies it.
            properties.put(StringResolver.decode(""), "");//加一个
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 上报 非必传key
     */
    public static void reportOptional(String key1,String value1,String value2) {
        // The puts do not follow the parameter order: key1 goes first, then value2, and value1
        // last and only sometimes.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), key1);
            properties.put(StringResolver.decode(""), value2);
            // TextUtils.isEmpty is true for null and for "". For example, value1 "" gives a
            // two-property event, while value1 "x" gives three.
            if(!TextUtils.isEmpty(value1)){
                properties.put(StringResolver.decode(""), value1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public static void reportWithCleaner(String key1,String value1,long value2,String value5) {
        // The payload mixes caller arguments with a value read from CleanerSpUtil at the moment of
        // the call.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), key1);
            // value2 is stored as a JSON number, not a string.
            properties.put(StringResolver.decode(""), value2);
            properties.put(StringResolver.decode(""), value5);
            // Read fresh on each call, so the event reflects whatever CleanerSpUtil holds right
            // then.
            properties.put(StringResolver.decode(""), CleanerSpUtil.INSTANCE.getStoredValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * Three strings followed by the long value5, which is stored as a JSON number last.
     */
    public static void reportWithTime(String keyName, String value1, String value2, long value5) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value2);
            properties.put(StringResolver.decode(""), value5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * One-value report with its own resolved key and event name.
     */
    public static void reportTag(String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    /**
     * All three values are stored, unlike in the first-and-third variants further down.
     */
    public static void reportTripleBrand(String value1, String value2, String value3) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value2);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * Three strings stored in parameter order; a null one is simply absent from the event.
     */
    public static void reportTriple(String value1, String value2, String value3) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value2);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Same three-value shape as reportTriple, resolved at its own call sites.
     */
    public static void reportThreeValues(String value1, String value2, String value3) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value2);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * value2 is not sent
     */
    public static void reportFirstAndThird(String value1, String value2, String value3) {
        // Two properties only: value1 first, then value3.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * value2 is not sent
     */
    public static void reportFirstAndLast(String value1, String value2, String value3) {
        // Same two-property shape as reportFirstAndThird.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * value2 is not sent
     */
    public static void reportOuterValues(String value1, String value2, String value3) {
        // Two properties, value1 and value3, sent under this method's own event name.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    /**
     * The put order follows the parameter order. The int value4 sits between the strings and is
     * stored as a JSON number.
     */
    public static void reportWithIndex(String keyName, String value1, int value4, String value3) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), keyName);
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value4);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 混合上报
     */
    public static void reportMixed(boolean value6, int value4, int value5, String value1, long value7, String value3) {
        // Six properties of mixed JSON types stored in parameter order: value6 as a boolean,
        // value4, value5 and value7 as numbers, and value1 and value3 as strings.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.decode(""), value6);
            properties.put(StringResolver.decode(""), value4);
            properties.put(StringResolver.decode(""), value5);
            properties.put(StringResolver.decode(""), value1);
            properties.put(StringResolver.decode(""), value7);
            properties.put(StringResolver.decode(""), value3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringResolver.decode(""), properties);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * 显示 webview
     */
    public static void showWebView(DWebView mDWebView) {
        // The null guard skips the SDK call entirely instead of passing it a null view. Both
        // boolean arguments are fixed at true for every web view shown through this method.
        if (mDWebView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(mDWebView, true, true);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * Reads the shared flag once into a local and returns that reading.
     */
    public static boolean isEnabled() {
        boolean i = enabled;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return i;
    }

    /**
     * Changes the flag for every later flag report in the process; events already sent are
     * unaffected.
     */
    public static void setEnabled(boolean flag) {
        enabled = flag;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    /**
     * 设置token
     */
    public static void setToken(String key) {
        // Replaces the shared token for all later getToken callers. A null key is stored as it is.
        token = key;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Returns the current token: the value decoded at class load until setToken replaces it.
     */
    public static String getToken() {
        String i = token;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return i;
    }

}
