package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastHelper {
    public static boolean isShowing;

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        isShowing = true;
    }
}
