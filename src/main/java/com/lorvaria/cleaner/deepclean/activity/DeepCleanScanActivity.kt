/*
 * Runs a junk scan when the page opens and lets the user delete what it found. scan asks
 * CleanEngine for junk and, on the UI thread, keeps the returned files in found and shows their
 * total size. clean hands found to CleanEngine, records the returned amount in the clean database,
 * then shows the size of the files that still exist. The clean button is enabled only while found
 * holds files.
 */
package com.lorvaria.cleaner.deepclean.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.base.database.CleanerDao
import com.lorvaria.cleaner.R
import com.quavafen.base_clean.core.CleanEngine
import unnamed.SizeFormatter
import java.io.File

/** The junk clean page: scans what the app can read for junk, shows its size, and cleans it on request (kept in the day's clean record). */
class DeepCleanScanActivity : AppCompatActivity() {
    /**
     * The files from the last scan; empty until the scan reports back, and empty again right after
     * a clean.
     */
    private var found: List<File> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_clean_scan)
        findViewById<Button>(R.id.btn_deep_clean).setOnClickListener { clean() }
        scan()
    }

    private fun scan() {
        showBusy(true)
        CleanEngine.scanRubbish(applicationContext, { size, files ->
            runOnUiThread {
                found = files ?: emptyList()
                showSize(size ?: 0L)
                showBusy(false)
                findViewById<Button>(R.id.btn_deep_clean).isEnabled = found.isNotEmpty()
            }
        }, null)
    }

    private fun clean() {
        val files = found
        // found is cleared and the button disabled before cleaning, so a second tap cannot pass
        // the same files again.
        found = emptyList()
        findViewById<Button>(R.id.btn_deep_clean).isEnabled = false
        // The value cleanRubbish returns is divided by 1024 × 1024 before it is stored, so
        // 5,242,880 is saved as 5.0.
        CleanerDao(this).addClean(CleanEngine.cleanRubbish(files) / (1024.0 * 1024.0))
        // Sums only the files that still exist: if every file was removed this shows zero,
        // otherwise the size of what is left.
        showSize(files.filter { it.exists() }.sumOf { it.length() })
    }

    private fun showSize(bytes: Long) {
        val size = SizeFormatter.format(bytes)
        // SizeFormatter returns two parts, which are joined here with nothing between them.
        findViewById<TextView>(R.id.tv_deep_clean_size).text = size.first + size.second
    }

    private fun showBusy(busy: Boolean) {
        findViewById<ProgressBar>(R.id.pb_deep_clean).visibility = if (busy) View.VISIBLE else View.GONE
    }

    companion object {
        const val EXTRA_FROM = "from"

        @JvmStatic
        fun start(context: Context) {
            start(context, null)
        }

        @JvmStatic
        fun start(context: Context, from: String?) {
            val intent = Intent(context, DeepCleanScanActivity::class.java).putExtra(EXTRA_FROM, from)
            // A context that is not an Activity can only start an activity with
            // FLAG_ACTIVITY_NEW_TASK; an Activity starts the page in its own task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
