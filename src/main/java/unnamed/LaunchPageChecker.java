/*
 * Checks a launch-page Runnable through a Checker. The checker is made lazily from a class given
 * by the AccountActions parameters and then kept in a static field, so later calls reuse it.
 */
package unnamed;

import android.os.Build;

public class LaunchPageChecker {
    public static Checker<Runnable> checker;

    public static boolean checkLaunchPage(Runnable runnable) {
        if (runnable != null) {
            // A new instance is tried only while no checker exists. A failing newInstance is
            // ignored, so the next call tries again.
            if(checker == null && AccountActions.getParams() != null && AccountActions.getParams().getLaunchPageChecker() != null) {
                try {
                    checker = (Checker) AccountActions.getParams().getLaunchPageChecker().newInstance();
                } catch (Exception e) {
                }
            }
            if (checker != null) {
                boolean result = checker.check(runnable);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return result;
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Reached for a null runnable, or when no checker could be made.
        return false;
    }
}
