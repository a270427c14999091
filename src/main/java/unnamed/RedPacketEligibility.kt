package unnamed

import com.blankj.utilcode.util.SPUtils

/** Whether the new user's red packet has been given (kept across starts). */
object RedPacketEligibility {
    private const val KEY = "new_user_red_packet_done"

    @JvmStatic
    fun markDone(done: Boolean) = SPUtils.getInstance().put(KEY, done)
}
