/*
 * Checks whether an ARouter path resolves to a fragment route.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;

/** Tells whether a route names a fragment that the shell activity can host. */
public class ShellRouteChecker {

    public static boolean canLaunch(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            // Fills in the postcard's route type from the route table. A path that cannot be
            // resolved throws, and the catch below reports it as false.
            LogisticsCenter.completion(postcard);
            return postcard.getType() == RouteType.FRAGMENT;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
