package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.lorvaria.base.CommonApp;

/** Whether this is a debuggable build. */
public class DebugFlagUtils {

    public static boolean isDebug() {
        Context context = CommonApp.getInstance().getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
