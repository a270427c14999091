package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

/** The installed apps, read from the package manager. */
public class PackageListSource {
    private static PackageListSource instance;
    private final Context context;

    private PackageListSource(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PackageListSource getInstance(Context context) {
        if (instance == null) {
            instance = new PackageListSource(context);
        }
        return instance;
    }

    public static PackageListSource of(Context context) {
        return getInstance(context);
    }

    /** The installed packages as the package manager gives them. */
    public ArrayList<PackageInfo> getPackages() {
        return new ArrayList<>(context.getPackageManager().getInstalledPackages(0));
    }

    /**
     * Every installed app, system apps marked. The caller's four flags are kept for its call; what each
     * asked of the original source isn't shown by any caller, so none narrows the list.
     */
    public ArrayList<AppInfoBean> getAppList(boolean a, boolean b, boolean c, boolean d) {
        ArrayList<AppInfoBean> list = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            boolean system = app != null && (app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
            list.add(new AppInfoBean(info.packageName, system));
        }
        return list;
    }
}
