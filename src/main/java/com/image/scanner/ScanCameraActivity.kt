/*
 * Opens the camera for one scan type, shows the live preview and, on a shutter tap, takes a photo
 * that it fits to the photo view and shows with a no-result note. The companion's start methods
 * put the type and a tips flag into the intent, and onCreate reads both back. onCreate also ties
 * the camera to this activity's lifecycle and shows the tips dialog when asked. The camera
 * listener sends each taken picture to showPhoto and each camera error to a toast.
 */
package com.image.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.image.scanner.dialog.ScanVipTipsDialog
import com.image.scanner.view.ScanAdTipView
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult

/**
 * The camera of the scanner: opened with a scan type (what to count or recognise), it shows the camera preview
 * and takes a photo. Recognising the photo is the app server's work; with no server answering, the photo is
 * shown with a note that no result came.
 */
class ScanCameraActivity : AppCompatActivity() {

    /**
     * Set once in onCreate from the launch intent; other classes can read it but not change it.
     */
    lateinit var scanType: String
        private set

    private lateinit var cameraView: CameraView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_camera)
        // A launch without a type leaves this empty, so the label and the tips dialog title show
        // nothing.
        scanType = intent.getStringExtra(EXTRA_SCAN_TYPE) ?: ""
        findViewById<TextView>(R.id.tv_scan_type).text = scanType
        cameraView = findViewById(R.id.camera_view)
        // CameraView then opens and closes the camera as the activity resumes and pauses, so no
        // code here opens or closes it.
        cameraView.setLifecycleOwner(this)
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                showPhoto(result)
            }

            override fun onCameraError(exception: CameraException) {
                Toast.makeText(this@ScanCameraActivity, R.string.scan_camera_error, Toast.LENGTH_SHORT).show()
            }
        })
        findViewById<View>(R.id.iv_scan_back).setOnClickListener { finish() }
        findViewById<View>(R.id.iv_take_photo).setOnClickListener { takePhoto() }
        // Absent extra counts as false, so the dialog shows only for launches through
        // start(context, type, true).
        if (intent.getBooleanExtra(EXTRA_SHOW_TIPS, false)) {
            ScanVipTipsDialog(this, scanType, R.drawable.scan_ic_camera, getString(R.string.scan_tips_content),
                null, false).show()
        }
    }

    private fun takePhoto() {
        // A tap before the preview is open, for example right after the screen appears, gets a
        // toast instead of a capture.
        if (cameraView.isOpened) {
            cameraView.takePicture()
        } else {
            Toast.makeText(this, R.string.scan_camera_not_ready, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showPhoto(result: PictureResult) {
        val photo = findViewById<ImageView>(R.id.iv_scan_photo)
        // A view not yet laid out reports 0 × 0; the floor of 1 keeps both requested bitmap sides
        // positive, and the bitmap arrives later in the callback.
        result.toBitmap(photo.width.coerceAtLeast(1), photo.height.coerceAtLeast(1)) { bitmap ->
            photo.setImageBitmap(bitmap)
            photo.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_scan_result).setText(R.string.scan_result_none)
        }
    }

    override fun onDestroy() {
        // The safe call covers a layout without the ad strip.
        findViewById<ScanAdTipView>(R.id.scan_ad_tip)?.hide()
        super.onDestroy()
    }

    /** Opens the camera for a scan type. */
    class Launcher {
        /**
         * Gives callers an object to hold; same as start without tips.
         */
        fun launch(context: Context, type: String) = start(context, type)
    }

    companion object {
        const val EXTRA_SCAN_TYPE = "scan_type"
        const val EXTRA_SHOW_TIPS = "show_tips"

        @JvmField
        val launcher = Launcher()

        /**
         * Two-argument form, so tips are off.
         */
        @JvmStatic
        fun start(context: Context, type: String) = start(context, type, false)

        /** Opens the camera for [type]; with [showTips] it first tells what the scan does. */
        @JvmStatic
        fun start(context: Context, type: String, showTips: Boolean) {
            val intent = Intent(context, ScanCameraActivity::class.java)
                .putExtra(EXTRA_SCAN_TYPE, type)
                .putExtra(EXTRA_SHOW_TIPS, showTips)
            // A Context that is not an Activity, such as the application, needs a new task to
            // start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
