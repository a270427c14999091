/*
 * Sets a view's alpha either through ViewAnimatorCompat's animator or directly on the view, chosen
 * by a static flag read on each call.
 */
package unnamed;

import android.view.View;

public final class ViewAlphaHelper {
    public static void setViewAlpha(View view, float alpha) {
        if (ViewAnimatorCompat.useAnimatorCompat) {
            ViewAnimatorCompat.getAnimator(view).setAlpha(alpha);
        } else {
            // Fallback path that applies the value straight through View.setAlpha.
            AlphaSetter.setAlpha(view, alpha);
        }
    }

    public static final class AlphaSetter {
        public static void setAlpha(View view, float alpha) {
            view.setAlpha(alpha);
        }
    }
}
