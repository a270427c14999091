/*
 * Registers a router-discoverable module service under a fixed path; its init hook does nothing.
 */
package unnamed

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.router.main.IModuleService

@Route(path = "/module/provider/ModuleServiceImp")
class ModuleServiceImpl : IModuleService {
    override fun init(context: Context?) {
    }
}
