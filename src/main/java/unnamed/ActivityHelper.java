package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** Screen stack helpers. */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Closes every screen of the app but the given one. */
    public static void finishOthers(Activity activity) {
        ActivityUtils.finishOtherActivities(activity.getClass());
    }
}
