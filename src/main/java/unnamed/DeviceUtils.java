package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lorvaria.base.CommonApp;

import java.util.UUID;

/** Device facts and the device's activation state as the SDK start flow keeps it. */
public class DeviceUtils {
    private static final String FILE = "device_state";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_FIRST_START = "first_start";
    private static final String KEY_ACTIVITY_CHANNEL = "activity_channel";
    private static final String KEY_ACTIVATED = "activated";
    private static final String KEY_NATURE_CHANNEL = "nature_channel";
    private static final String KEY_STATE_PENDING = "state_pending";
    private static final String KEY_STORED_VALUE = "stored_value";
    private static final String KEY_SYNC = "sync_flag";

    private static SharedPreferences prefs() {
        return CommonApp.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The system's Android id, or "" where there is none. */
    public static String getDeviceMark() {
        Context context = CommonApp.getInstance().getContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** An id for this install: the Android id, or a random one kept from the first start. */
    public static String getDeviceId() {
        String mark = getDeviceMark();
        if (!TextUtils.isEmpty(mark)) {
            return mark;
        }
        String id = prefs().getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
    }

    /** The ad SDK may not start before the user has accepted the privacy agreement. */
    public static boolean isStartBlocked() {
        return !LaunchGuard.canLaunch(CommonApp.getInstance().getContext());
    }

    /** Whether this device can run the delayed ad-readiness check. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** A user is new on the day of the app's first start. */
    public static boolean isNewUser() {
        long first = prefs().getLong(KEY_FIRST_START, 0L);
        if (first == 0L) {
            first = System.currentTimeMillis();
            prefs().edit().putLong(KEY_FIRST_START, first).apply();
        }
        return TimeUtils.isToday(first);
    }

    public static String getActivityChannel() {
        return prefs().getString(KEY_ACTIVITY_CHANNEL, "");
    }

    public static void setActivityChannel(String channel) {
        prefs().edit().putString(KEY_ACTIVITY_CHANNEL, channel).apply();
    }

    public static boolean isActivated() {
        return prefs().getBoolean(KEY_ACTIVATED, false);
    }

    public static void setActivated(boolean activated) {
        prefs().edit().putBoolean(KEY_ACTIVATED, activated).apply();
    }

    public static boolean isNatureChannel() {
        return prefs().getBoolean(KEY_NATURE_CHANNEL, false);
    }

    public static void setNatureChannel(boolean nature) {
        prefs().edit().putBoolean(KEY_NATURE_CHANNEL, nature).apply();
    }

    public static void setStateFlag(boolean pending) {
        prefs().edit().putBoolean(KEY_STATE_PENDING, pending).apply();
    }

    public static void setStoredValue(String value) {
        prefs().edit().putString(KEY_STORED_VALUE, value).apply();
    }

    public static String getStoredValue() {
        return prefs().getString(KEY_STORED_VALUE, "");
    }

    public static void setSyncFlag(boolean synced) {
        prefs().edit().putBoolean(KEY_SYNC, synced).apply();
    }

    /** Activation is asked for until the device is activated. */
    public static boolean shouldCheckActivation() {
        return !isActivated();
    }

    /** The heartbeat's device check is not needed once the device is activated. */
    public static boolean isCheckSkipped() {
        return isActivated();
    }

    private static boolean reviewMode;
    private static boolean pureMode;
    private static boolean adDisabled;

    /** Review (audit) mode, as the app's server sets it: off here. */
    public static boolean isReviewMode() {
        return reviewMode;
    }

    /** Pure mode (no ads, no extras), as the app's server sets it: off here. */
    public static boolean isPureMode() {
        return pureMode;
    }

    /** An emulator keeps the start screen when the agreement is refused. */
    public static boolean isSpecialDevice() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isAdDisabled() {
        return adDisabled;
    }

    /** The install's id (the Android id, or the kept random one), as the web pages' machine code. */
    public static String getMachineCode(Context context) {
        return getDeviceId();
    }

    public static String getDeviceId(Context context) {
        return getDeviceId();
    }

    /** The SIM operator's code (MCC+MNC), or "" without a SIM. */
    public static String getSimCode() {
        Context context = CommonApp.getInstance().getContext();
        android.telephony.TelephonyManager manager = context == null ? null
                : (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = manager == null ? null : manager.getSimOperator();
        return code == null ? "" : code;
    }

    /** The network's kind as the web pages count it (1 WiFi … 7 none). */
    public static int getNetworkType() {
        return DeviceInfoUtils.getNetworkCode(com.blankj.utilcode.util.NetworkUtils.getNetworkType());
    }

    /** Whether this device is kept to the app's restricted (review) mode. */
    public static boolean isRestricted() {
        return isReviewMode();
    }
}
