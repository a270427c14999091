/*
 * Shows a centered, full-width dialog that presents one scan feature with its icon, title and
 * content. Confirm notifies the optional listener and then dismisses, while close only dismisses.
 * Showing the dialog and clicking either button each report an analytics event, all using a title
 * computed once in onCreate.
 */
package com.image.scanner.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.image.scanner.R
import unnamed.EventReporter3

/**
 * 扫描功能提示弹窗；resultPage 为 true 时埋点标题加“结果页”前缀。
 */
class ScanVipTipsDialog(
    context: Context,
    val scanTypeText: String,
    val iconRes: Int,
    val content: String,
    val listener: ConfirmListener?,
    val resultPage: Boolean
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_scan_vip_tips, null)
        // For example, resultPage true with scanTypeText 测距量高 reports 结果页测距量高, while the on-screen
        // title stays unprefixed.
        val eventTitle = if (resultPage) "结果页" + scanTypeText else scanTypeText
        setContentView(rootView)
        setupWindow()

        rootView.findViewById<ImageView>(R.id.iv_dialog_icon).setImageResource(iconRes)
        rootView.findViewById<TextView>(R.id.tv_dialog_title).text = scanTypeText
        rootView.findViewById<TextView>(R.id.tv_dialog_content).text = content
        // Only the exact text 测距量高 gets the 去测量 label; every other scan type shows 去拍照.
        rootView.findViewById<TextView>(R.id.tv_dialog_confirm).text =
            if (scanTypeText == "测距量高") "去测量" else "去拍照"

        rootView.findViewById<LinearLayout>(R.id.ll_dialog_confirm).setOnClickListener { view ->
            listener?.onConfirm()
            dismiss()
            EventReporter3.reportEvent("pop_click", "pop_title", eventTitle, "ck_module", "去扫描")
        }
        rootView.findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener { view ->
            dismiss()
            EventReporter3.reportEvent("pop_click", "pop_title", eventTitle, "ck_module", "点击关闭")
        }

        EventReporter3.reportEvent("pop_show", "pop_title", eventTitle)
    }

    private fun setupWindow() {
        // Neither outside taps nor the back key close the dialog, so only the confirm or close
        // buttons end it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
