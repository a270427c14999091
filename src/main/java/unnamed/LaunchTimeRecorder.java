/*
 * Stores a launch timestamp in a shared-preferences store. It can overwrite the timestamp on every
 * call or write it only once, when no positive value is saved yet.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class LaunchTimeRecorder {
    /**
     * 将当前时间存为启动时间，覆盖sp里已有的值
     */
    public static void recordLaunchTime(Context context) {
        // Writes without reading first, so repeated calls keep only the latest time.
        new SharePrefenceUtils(context, StringResolver.resolve(""))
                .putLong(StringResolver.resolve(""), System.currentTimeMillis());
        if (67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 记录首次启动时间（如果之前已记录过就不重复记录了）
     */
    public static void recordLaunchTimeIfUnset(Context context) {
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(context, StringResolver.resolve(""));
        long savedLaunchTime = sharePrefenceUtils.getLong(StringResolver.resolve(""));
        // Zero or negative counts as unset, so any positive saved time is left untouched by later
        // calls.
        if (savedLaunchTime <= 0) {
            sharePrefenceUtils.putLong(StringResolver.resolve(""), System.currentTimeMillis());
        }
        for (int i = 0; i < 10; i++){

        }
    }
}
