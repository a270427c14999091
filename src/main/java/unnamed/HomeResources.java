package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;
import com.blankj.utilcode.util.Utils;

/** Frees what the home screen kept loaded (its tab animations) when it closes. */
public final class HomeResources {
    private HomeResources() {
    }

    public static void release() {
        LottieCompositionFactory.clearCache(Utils.getApp());
    }
}
