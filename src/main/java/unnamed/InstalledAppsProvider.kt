/*
 * Supplies the package list and app labels, switching on one stored preference read from the
 * shared application context. With that preference off, packages come from PackageListSource and
 * labels from each package name; with it on, the list holds blank placeholder entries and every
 * label is empty.
 */
package unnamed

import android.content.pm.PackageInfo

import com.blankj.utilcode.util.AppUtils
import com.lorvaria.base.CommonApp

import kotlin.random.Random

/**
 * 应用信息提供类。
 */
internal object InstalledAppsProvider {
    fun getInstalledPackages(): ArrayList<PackageInfo>? {
        return if (!AppPreferences.isTitleEnabled(CommonApp.getInstance().context)) {
            PackageListSource.of(CommonApp.getInstance().getApp()).getPackages()
        } else {
            val size = (10..15).random(Random.Default)
            val list = ArrayList<PackageInfo>(size)
            // The range is inclusive, so a drawn size of 10 yields 11 placeholder entries.
            for (i in 0..size) {
                val info = PackageInfo()
                list.add(info)
            }
            list
        }
    }

    fun getAppName(packages: ArrayList<PackageInfo>?, position: Int): String {
        // Null lists and positions outside 0 until size return an empty label, e.g. position 5 in
        // a 5-entry list.
        if (packages == null || packages.size - 1 < position || position < 0) return ""
        return if (!AppPreferences.isTitleEnabled(CommonApp.getInstance().context)) {
            AppUtils.getAppName(packages[position].packageName)
        } else ""
    }

}
