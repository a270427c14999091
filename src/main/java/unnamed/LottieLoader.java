package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Loads a tab icon animation into a view and plays it: a web address is loaded from there (a failed
 * download leaves the view empty), any other name is the app's raw animation of that name.
 */
public final class LottieLoader {
    private LottieLoader() {
    }

    public static void load(Context context, LottieAnimationView view, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (name.startsWith("http")) {
            view.setFailureListener(error -> { });
            view.setAnimationFromUrl(name);
        } else {
            int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            if (id == 0) {
                return;
            }
            view.setAnimation(id);
        }
        view.playAnimation();
    }
}
