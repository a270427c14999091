package unnamed

import com.lorvaria.cleaner.R

/** The two feature slots of the resident notification: where each leads and how it shows. */
object FuncItemProvider {

    class FuncItem(val path: String, val jumpRootKey: Int, val icon: Int, val name: String)

    @JvmStatic
    fun getItem(index: Int): FuncItem {
        val res = AppContextHolder.application().resources
        return if (index == 1) {
            FuncItem("/battery/BatteryLifeActivity", 64, R.drawable.notify_fun_battery, res.getString(R.string.notify_fun_battery))
        } else {
            FuncItem("/scanner/home", 128, R.drawable.notify_fun_scan, res.getString(R.string.notify_fun_scan))
        }
    }
}
