package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Guards what may run before the user has accepted the privacy agreement: the answer is kept in a
 * preferences file of its own and read before anything else starts.
 */
public class LaunchGuard {
    private static final String FILE = "launch_guard";
    private static final String KEY_ACCEPTED = "privacy_accepted";
    private static volatile Boolean accepted;

    /** Forgets the cached answer so the next check reads the stored one. */
    public static void prepare() {
        accepted = null;
    }

    /** Re-reads the stored answer, off the start path. */
    public static void guard() {
        Context context = com.lorvaria.base.CommonApp.getInstance().getContext();
        if (context != null) {
            accepted = prefs(context).getBoolean(KEY_ACCEPTED, false);
        }
    }

    /** True once the user has accepted the privacy agreement. */
    public static boolean canLaunch(Context context) {
        if (accepted == null) {
            if (context == null) {
                return false;
            }
            accepted = prefs(context).getBoolean(KEY_ACCEPTED, false);
        }
        return accepted;
    }

    public static boolean isAllowed(Context context) {
        return canLaunch(context);
    }

    public static void setAccepted(Context context, boolean value) {
        accepted = value;
        if (context != null) {
            prefs(context).edit().putBoolean(KEY_ACCEPTED, value).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
