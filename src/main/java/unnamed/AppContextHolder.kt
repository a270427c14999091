package unnamed

import android.app.Application
import com.lorvaria.base.CommonApp

/** The application, for code that has no Context of its own. */
object AppContextHolder {
    @JvmStatic
    fun application(): Application = CommonApp.getInstance().application
}
