/*
 * Hosts the scanner screen reached through router path /scanner/home, inflating its view binding
 * and turning the status bar transparent on creation. Its init and click callbacks have empty
 * bodies, so screen behavior lives in the fragment held in the R.id.fragment container, which
 * receives every permission result this activity gets.
 */
package com.image.scanner

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.image.scanner.databinding.ActivityScanBinding
import com.image.scanner.dialog.ScanPermissionDialog
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.StatusBarUtil

@Route(path = "/scanner/home")
class ScanActivity : AbstractActivity<ActivityScanBinding>(), View.OnClickListener,
    ScanPermissionDialog.PermissionDialogListener {

    override fun createViewBinding(inflater: LayoutInflater): ActivityScanBinding {
        // Inflates with the activity's own context instead of the supplied inflater.
        return ActivityScanBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A fragment must already occupy R.id.fragment here, because the non-null assertion throws
        // when none is found.
        val frag = supportFragmentManager.findFragmentById(R.id.fragment)
        frag!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
