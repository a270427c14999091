package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Creates the fragment registered under an ARouter route, with the route's extras as its arguments (what
 * ARouter's own navigation does for a fragment route).
 */
public class FragmentFactory {

    public static Fragment createFragment(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            if (postcard.getType() != RouteType.FRAGMENT) {
                return null;
            }
            Fragment fragment = (Fragment) postcard.getDestination().getConstructor().newInstance();
            fragment.setArguments(postcard.getExtras());
            return fragment;
        } catch (Exception e) {
            return null;
        }
    }
}
