/*
 * Shows a centred, full-width dialog on a transparent window background, so the layout draws its
 * own card. Allow closes the dialog and then calls the listener, while cancel only closes it. A
 * null listener turns allow into a plain close.
 */
package com.image.scanner.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.image.scanner.R

/**
 * Tells why the scanner needs the camera before the system asks; "allow" hands over to the listener, which
 * asks for the permission.
 */
class ScanPermissionDialog(context: Context, private val listener: PermissionDialogListener?) : AppCompatDialog(context) {

    /**
     * The empty default body lets an implementer leave this out.
     */
    interface PermissionDialogListener {
        fun requestScanPermission() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_scan_permission, null)
        setContentView(root)
        // Only outside taps are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false)
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Assigning the changed attributes back makes the window apply the new width, height
            // and gravity.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
        root.findViewById<TextView>(R.id.tv_permission_allow).setOnClickListener {
            // The dialog is dismissed first, then the listener runs.
            dismiss()
            listener?.requestScanPermission()
        }
        root.findViewById<TextView>(R.id.tv_permission_cancel).setOnClickListener { dismiss() }
    }
}
