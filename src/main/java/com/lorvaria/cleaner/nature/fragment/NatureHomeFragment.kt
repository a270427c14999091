/*
 * Runs the scan home screen, where each tile picks a scan kind and the camera scan screen opens
 * once the runtime permissions are granted. onClick records the tile in selectedItem and calls
 * startScan, which either launches ScanCameraActivity or shows ScanPermissionDialog. Through its
 * listener callback requestScanPermission, the dialog either asks for the permissions through
 * permissionLauncher or, once a stored denial counter reaches getPermissionRequestLimit, opens the
 * app's system settings page. The launcher callback and onRequestPermissionsResult then launch the
 * scan for selectedItem or update that SPUtils counter.
 */
package com.lorvaria.cleaner.nature.fragment

import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.cleanupexpert.databinding.FragmentSweetFileHomeLayoutBinding
import com.lorvaria.cleaner.nature.bean.ItemBean
import com.image.scanner.ScanCameraActivity
import com.image.scanner.dialog.ScanPermissionDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.StringResolver

class NatureHomeFragment : AbstractFragment(), View.OnClickListener,
    ScanPermissionDialog.PermissionDialogListener {

    /**
     * Request code matched in onRequestPermissionsResult. permissionLauncher does not use request
     * codes.
     */
    val permissionRequestCode = 10

    /**
     * Last tile the user tapped. It is kept between clicks so the scan can still be launched after
     * the asynchronous permission result, and it is read as null-safe, so a result with no
     * selection does nothing.
     */
    var selectedItem: ItemBean? = null

    override fun initData() {

    }
    /**
     * Every entry must be granted before scanning, because the checks below use all() for granting
     * and any() for rationale.
     */
    val permissions = arrayOf(
        StringResolver.decode(""),
        StringResolver.decode(""),
    )

    override fun requestScanPermission() {
        // Once the stored count reaches the limit, for example count 2 with limit 2, the user is
        // sent to app settings instead of another prompt. A count of 0 or 1 with limit 2 launches
        // the system request.
        if (SPUtils.getInstance().getInt(StringResolver.decode(""), 0) >= getPermissionRequestLimit()) {
            PermissionUtils.launchAppDetailsSettings()
        } else {
            permissionLauncher.launch(permissions)
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSweetFileHomeLayoutBinding {
        // The container is not passed, so the root is inflated without a parent and gets no layout
        // params from one.
        val binding = FragmentSweetFileHomeLayoutBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val binding = inflateBinding(inflater, container)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return binding
    }

    /**
     * Each cast succeeds only if binding holds the FragmentSweetFileHomeLayoutBinding that
     * createViewBinding returns. Otherwise it throws ClassCastException.
     */
    override fun initView() {
        (binding as FragmentSweetFileHomeLayoutBinding).ivSetting.setOnClickListener(this)
        (binding as FragmentSweetFileHomeLayoutBinding).clScanText.setOnClickListener(this)
        (binding as FragmentSweetFileHomeLayoutBinding).clScanFruit.setOnClickListener(this)
        (binding as FragmentSweetFileHomeLayoutBinding).clScanCar.setOnClickListener(this)
        (binding as FragmentSweetFileHomeLayoutBinding).clScanPlant.setOnClickListener(this)
        (binding as FragmentSweetFileHomeLayoutBinding).clScanAnimal.setOnClickListener(this)
    }

    /**
     * Registered in a property initializer, during construction, which satisfies the rule that
     * registerForActivityResult be called before the fragment is created. A missing key in result
     * counts as not granted, because it is compared with == true.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (permissions.all { result[it] == true }) {
            // 所有权限已授予
            selectedItem?.let { item ->
                context?.let { context ->
                    ScanCameraActivity.launcher.launch(context, item.gettype())
                }
            }
        } else {
            // Denied, but the system would still show a rationale, so the denial is not permanent.
            val shouldShowRationale = shouldShowPermissionRationale()
            if (shouldShowRationale) {
                // 3 is above both limits getPermissionRequestLimit can return (1 or 2).
                SPUtils.getInstance().put(StringResolver.decode(""), 3)
            } else {
                // Denied without a rationale. The counter grows by one per such result, for
                // example from 0 to 1, starting at 0 when nothing is stored.
                var denyPermissionTimes =SPUtils.getInstance().getInt(StringResolver.decode(""), 0)
                denyPermissionTimes ++
                SPUtils.getInstance().put(StringResolver.decode(""),denyPermissionTimes)
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
    /**
     * The limit is 1 when the looked-up class exists, else 2, so with that class present a single
     * counted denial is enough to route to settings.
     */
    fun getPermissionRequestLimit(): Int {
        val permissionRequestLimit = if (isClassAvailable()) {
            1
        } else {
            2
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return permissionRequestLimit
    }

    /**
     * 检查指定类是否存在
     */
    fun isClassAvailable(): Boolean {
        // Class.forName throws when the class cannot be found. Any exception is caught and
        // reported as false.
        val available = try {
            Class.forName(StringResolver.decode(""))
            true
        } catch (e: Exception) {
            false
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return available
    }
    /**
     * 检查是否所有权限都已授权
     */
    fun hasAllPermissions(): Boolean {
        // With no context, for example when the fragment is detached, every permission counts as
        // granted (?: true), so the method returns true.
        val granted = permissions.all {
            context?.let { ctx ->
                ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED
            } ?: true
        }
        if (!granted) {
            for (i in 0 until 10) {
            }
            return false
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return true
    }
    /**
     * 检查是否需要展示权限说明
     */
    fun shouldShowPermissionRationale(): Boolean {
        // True if any single permission needs an explanation. With no activity, each check counts
        // as false.
        val shouldShow = permissions.any { permission ->
            activity?.let { act ->
                ActivityCompat.shouldShowRequestPermissionRationale(act, permission)
            } ?: false
        }
        if (shouldShow) {
            for (i in 0 until 10) {
            }
            return true
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }

    /**
     * 有权限时打开扫描页，否则弹出权限说明弹窗
     */
    fun startScan() {
        // Does nothing without a context. The dialog appears when a permission is missing or needs
        // a rationale. Otherwise the scan opens directly, and only if a tile was selected.
        context?.let { context ->
            if (!hasAllPermissions() || shouldShowPermissionRationale()) {
                ScanPermissionDialog(context,this).show()
            } else {
                selectedItem?.let { item ->
                    ScanCameraActivity.launcher.launch(context, item.gettype())
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * The SensorsData annotation pairs with trackViewOnClick below, which records every click
     * after it is handled, including taps on the settings icon.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, and only the tracking call runs.
        when (v?.id) {
            R.id.iv_setting -> {
                // Opens a route by path through ARouter. It does not depend on selectedItem or on
                // permissions.
                ARouter.getInstance()
                    .build(StringResolver.decode(""))
                    .navigation()
            }
            R.id.cl_scan_text -> {
                // The new ItemBean replaces any earlier selection before startScan, so the scan
                // launched later uses this tile's type.
                selectedItem = ItemBean(
                    R.drawable.ic_ctsacrid_scan_text,
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
                startScan()
            }
            R.id.cl_scan_fruit -> {
                selectedItem = ItemBean(
                    R.drawable.ic_ctsacrid_scan_fruit,
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
                startScan()
            }
            R.id.cl_scan_car -> {
                selectedItem = ItemBean(
                    R.drawable.ic_ctsacrid_scan_car,
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
                startScan()
            }
            R.id.cl_scan_plant -> {
                selectedItem = ItemBean(
                    R.drawable.ic_ctsacrid_scan_plant,
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
                startScan()
            }
            R.id.cl_scan_animal -> {
                selectedItem = ItemBean(
                    R.drawable.ic_ctsacrid_scan_animal,
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
                startScan()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        for (i in 0 until 10) {
        }
    }

    /**
     * Decides from the current permission state via hasAllPermissions, not from grantResults, then
     * applies the same launch or counter update as permissionLauncher.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                if (hasAllPermissions()) {
                    selectedItem?.let { item ->
                        context?.let { context ->
                            ScanCameraActivity.launcher.launch(context, item.gettype())
                        }
                    }
                } else {
                    if (shouldShowPermissionRationale()) {
                        SPUtils.getInstance().put(StringResolver.decode(""), 3)
                    } else {
                        var denyPermissionTimes =SPUtils.getInstance().getInt(StringResolver.decode(""), 0)
                        denyPermissionTimes ++
                        SPUtils.getInstance().put(StringResolver.decode(""),denyPermissionTimes)
                    }
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Emptied in clearViewCache, which onDestroyView calls, so entries do not outlive the
     * fragment's view.
     */
    val cachedViews: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        cachedViews.clear()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onDestroyView() {
        // The parent teardown runs first, then the cache is cleared.
        super.onDestroyView()
        clearViewCache()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
