/*
 * Module setup that looks up the support service on initialize. When only the empty placeholder
 * service is registered, the module is marked disabled and setup stops. Otherwise a matching
 * config entry, if found, is stored under the module name before the default value is applied.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

public final class SupportModule extends ModuleBase {

    public SupportModule(ModuleBase config) {
        super(config);
    }


    @Override
    public void initialize(Context context) {
        ISupportService iface = ModuleService.getService(ISupportService.class);
        if (iface instanceof ISupportService.EmptyService) {
            markDisabled(getModuleName());
            return;
        } else {
            ModuleConfig.Entry entry = findEntry(StringResolver.resolve(""));
            if (entry != null) {
                putConfig(getModuleName(), entry.value);
            }
        }
        // Reached only when a real service was found, because the disabled branch returns before
        // this line.
        applyDefault(getDefaultValue());
    }

    @Override
    public String getModuleName() {
        return StringResolver.resolve("");
    }

    public String getDefaultValue() {
        return StringResolver.resolve("");
    }
}
