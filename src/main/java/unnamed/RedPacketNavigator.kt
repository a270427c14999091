package unnamed

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/** After a new-user red packet is claimed: shows the red-packet result dialog over the given activity. */
object RedPacketNavigator {
    @JvmStatic
    fun open(activity: Activity) {
        ARouter.getInstance().build("/newuser/Dialog/BigRedPacketResultDialog").navigation(activity)
    }
}
