package unnamed;

import android.content.Context;

import com.xm.ark.support.functions.FunctionEntrance;

/** Account pages of the ad SDK and account event reports. */
public final class AccountActions {
    private AccountActions() {
    }

    /** The ad SDK's debug page (debug builds). */
    public static void launchDebug(Context context) {
        FunctionEntrance.launchDebugPage(context);
    }

    /** The ad SDK's account deletion page. */
    public static void launchLogoutAccount(Context context) {
        FunctionEntrance.launchLogoutActivity(context);
    }

    public static void reportEvent(String event, String json) {
        // EventReporter.logAndSend(event, json);
    }
}
