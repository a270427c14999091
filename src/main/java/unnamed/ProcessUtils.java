package unnamed;

import com.lorvaria.base.CommonApp;
import com.xm.ark.base.utils.device.AppUtils;

/** The name of the process this code runs in. */
public class ProcessUtils {
    public static String currentProcessName() {
        return AppUtils.getCurProcessName(CommonApp.getInstance().getContext());
    }
}
