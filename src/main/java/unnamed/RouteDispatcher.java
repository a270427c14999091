package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the page that a route names: an ARouter path ("/group/page") or a route address. */
public final class RouteDispatcher {
    private RouteDispatcher() {
    }

    public static void dispatch(String route, Activity activity) {
        if (route.startsWith("/")) {
            ARouter.getInstance().build(route).navigation(activity);
        } else {
            ARouter.getInstance().build(Uri.parse(route)).navigation(activity);
        }
    }
}
