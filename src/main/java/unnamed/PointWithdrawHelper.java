package unnamed;

import android.app.Activity;

/** After a points withdrawal: the account's coins are read again from the app's server (none answers here). */
public final class PointWithdrawHelper {
    private PointWithdrawHelper() {
    }

    public static void onWithdrawSuccess(Activity activity) {
    }
}
