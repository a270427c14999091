package unnamed

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter

/** The account tokens that an eCPM record is sent with. */
interface EcpmService : IProvider {
    fun getPrimaryToken(): String

    fun getSecondaryToken(): String
}

/** Finds the app's services among the ARouter providers (null where no module provides one). */
class ServiceLocator private constructor() {
    fun getEcpmService(): EcpmService? = ARouter.getInstance().navigation(EcpmService::class.java)

    companion object {
        private val INSTANCE = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = INSTANCE
    }
}
