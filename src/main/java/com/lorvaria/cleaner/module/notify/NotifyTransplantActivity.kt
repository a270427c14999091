/*
 * Handles a tap on the app's notification and closes at once without showing any UI. When the
 * launching intent carries a block flag, it closes the app's other activities and reports an
 * event. Otherwise it reports a different event, cancels the notification and schedules it to
 * reappear. The delay before it reappears depends on how often and how recently the notification
 * was dismissed. That count and time live in the companion object, so they carry over from one
 * launch to the next within the process.
 */
package com.lorvaria.cleaner.module.notify

import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import com.lorvaria.base.utils.ktx.runAfterDelay
import com.lorvaria.cleaner.databinding.ActivityNotifyTransplantBinding
import com.lorvaria.cleaner.view.notification.NewNotificationManager
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.ActivityHelper
import unnamed.ConfigHelper
import unnamed.EventReporter
import unnamed.NotifyHelper
import unnamed.StringDecoder

/**
 *
 *  时间移植|通知弹窗
 *
 *
 */
class NotifyTransplantActivity : AbstractActivity<ActivityNotifyTransplantBinding>() {

    /**
     * These fields are shared by every instance for the life of the process.
     */
    companion object {

        /**
         * This value is in milliseconds (300000) and is compared with System.currentTimeMillis
         * differences. The next three values are tick counts passed to runAfterDelay.
         */
        const val COUNT_DOWN_TIME_5MIN = 5 * 60 * 1000
        const val COUNT_DOWN_TIME_60MIN = 60 * 60
        const val COUNT_DOWN_TIME_2MIN = 2 * 60
        const val COUNT_DOWN_TIME_30S = 30

        /**
         * 记录第一次关闭通知栏
         */
        const val DISMISS_TIME_FIRST = 1

        /**
         * 记录第二次关闭通知栏
         */
        const val DISMISS_TIME_TWO = 2

        /**
         * 私有标记：是否关闭了通知栏
         */
        private var HAD_CLOSE_NOTIFICATION = false

        /**
         * 关闭通知栏的次数
         */
        private var mDismissTime = 0

        /**
         * 上次关闭时间
         */
        private var mLastCloseTime = 1L

        /**
         * Both delayed end actions reset this flag to false just before the notification is shown
         * again.
         */
        fun setHadCloseNotification(isHadClose: Boolean) {
            HAD_CLOSE_NOTIFICATION = isHadClose
        }

        fun getHadCloseNotification(): Boolean {
            return HAD_CLOSE_NOTIFICATION
        }
    }

    override fun initView() {
       // -1 is the default when the extra is missing. Any other value takes the block branch.
       val blockNotify = intent.getIntExtra(StringDecoder.decode(""), -1)
        if (blockNotify != -1) {
            // In this branch the notification is neither cancelled nor rescheduled.
            ActivityHelper.finishOthers(this)
            EventReporter.report(
                    reportId = StringDecoder.decode(""),
                    insertId = StringDecoder.decode(""),
                    operation = StringDecoder.decode(""),
                    value = StringDecoder.decode(""),
                    location = NotifyHelper.CHANNEL_ID
            )
        } else {
            EventReporter.report(
                    reportId = StringDecoder.decode(""),
                    insertId = StringDecoder.decode(""),
                    operation = StringDecoder.decode(""),
                    value = StringDecoder.decode(""),
                    location = NotifyHelper.CHANNEL_ID
            )
            dismissNotification()
        }
        finish()
    }

    /**
     * 关闭通知栏处理动作
     * 关闭两次以内延迟30s再弹窗，超过后延迟更久；距上次关闭超过5分钟则次数重置为1
     */
    private fun dismissNotification() {
        // Cancels by NewNotificationManager.NOTIFICATION_ID.
        NotificationManagerCompat.from(this).cancel(NewNotificationManager.NOTIFICATION_ID)
        HAD_CLOSE_NOTIFICATION = true
        mDismissTime++

        if ((System.currentTimeMillis() - mLastCloseTime) > COUNT_DOWN_TIME_5MIN && mDismissTime != DISMISS_TIME_FIRST) {
            // This branch applies when more than 300000 ms have passed since the last close and
            // the new count is not 1. For example, if the count was 3, it becomes 4, and six
            // minutes later this gives the short delay and resets the count to 1. Because
            // mLastCloseTime starts at 1L, the first dismiss has count 1 and falls to the next
            // branch.
            showNotifyDelayIn30s()
            mDismissTime = DISMISS_TIME_FIRST
        } else if (mDismissTime <= DISMISS_TIME_TWO) {
            // The first and second closes within five minutes get the 30-tick delay, and a third
            // close goes to the long delay.
            showNotifyDelayIn30s()
        } else {
            showNotifyDelayIn60min()
        }
        // The time is stored after the branch is chosen, so the next dismiss measures its gap from
        // this close.
        mLastCloseTime = System.currentTimeMillis()
    }

    /**
     * 延迟30s提醒弹窗
     */
    private fun showNotifyDelayIn30s() {
        // The tick action is empty, so only the end action has any effect.
        runAfterDelay(
            tickTimes = COUNT_DOWN_TIME_30S,
            tickAction = {
            },
            endAction = {
                setHadCloseNotification(false)
                NotifyHelper.showNotification(this)
            }
        )
    }

    /**
     * 延迟60分钟提醒弹窗
     */
    private fun showNotifyDelayIn60min() {
        // When ConfigHelper.isShortCountDown() is true, it waits 120 ticks instead of 3600.
        runAfterDelay(
            tickTimes = if (ConfigHelper.isShortCountDown()) COUNT_DOWN_TIME_2MIN else COUNT_DOWN_TIME_60MIN,
            tickAction = { },
            endAction = {
                setHadCloseNotification(false)
                NotifyHelper.showNotification(this)
            })
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityNotifyTransplantBinding {
        return ActivityNotifyTransplantBinding.inflate(inflater)
    }

    override fun initData() {
    }

}
