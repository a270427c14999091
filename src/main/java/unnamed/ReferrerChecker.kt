/*
 * Resets a day-based counter, then reads the calling app's referrer from the activity. If the
 * referrer has a non-empty authority, it is saved to ReferrerStore and reported.
 */
package unnamed

import android.net.Uri
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import kotlin.jvm.JvmStatic

object ReferrerChecker {

    @JvmStatic
    fun checkReferrer(activity: AppCompatActivity) {
        val key = StringDecoder.decode("")
        // The reset happens on every call, before any platform or referrer check, so it also
        // happens on devices below API 22.
        DayStore.put(key, 0)
        // Activity.getReferrer is only available from API 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val referrer: Uri = activity.getReferrer() ?: return
            val host = referrer.getAuthority()
            // A referrer with no authority, for example an android-app URI missing its host,
            // stores and reports nothing.
            if (host == null || host.isEmpty()) return
            ReferrerStore.getInstance().setAuthority(host)
            EventReporter3.reportReferrer(host)
        }
    }
}
