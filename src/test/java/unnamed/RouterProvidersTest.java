/*
 * Checks that ARouter resolves routes to objects without any activity: two provider routes give
 * their service implementations, and a fragment route gives an instance of the AndroidX
 * SpeedTestFragment.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.router.main.IModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterProvidersTest {

    @Test
    public void providersAreFoundByTheirRoutes() {
        Object tool = ARouter.getInstance().build("/toolconfig/config").navigation();
        Object module = ARouter.getInstance().build("/module/provider/ModuleServiceImp").navigation();

        assertTrue(tool instanceof ToolConfigServiceImpl);
        assertTrue(module instanceof IModuleService);
    }

    @Test
    public void aFragmentRouteGivesItsAndroidXFragment() {
        // navigation() with no context still builds the fragment for a fragment route.
        Object page = ARouter.getInstance().build("/wifi/SpeedTestFragment").navigation();

        assertTrue(page instanceof com.xm.wifi.speedtest.SpeedTestFragment);
    }
}
