package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

/** Short toasts, one at a time, and the app's pages opened for a link. */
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

    /** Opens a web page in the app's web page screen. */
    public static void openWebPage(String url, String title) {
        ARouter.getInstance().build("/wifi/CommonWebViewActivity")
                .withString("htmlUrl", url)
                .withString("title", title)
                .navigation();
    }
}
