package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts, one at a time. */
public final class ToastHelper {
    /** Whether a toast of this helper is on screen. */
    public static boolean isShowing;

    private ToastHelper() {
    }

    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
