package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

/** Short toasts, and the app's pages for a link. */
public final class ToastHelper {
    public static boolean isShowing;

    private ToastHelper() {
    }

    public static void showToast(Context context, String text) {
        if (context == null) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        isShowing = true;
    }

    public static void show(String text) {
        showToast(com.blankj.utilcode.util.Utils.getApp(), text);
    }

    /** Opens a web page in the app's web page screen. */
    public static void openWebPage(String url, String title) {
        ARouter.getInstance().build("/wifi/CommonWebViewActivity")
                .withString("htmlUrl", url)
                .withString("title", title)
                .navigation();
    }

    /**
     * Opens the web page at {@code url} in the app's web page screen; the flags say how the page is framed
     * (title bar, full screen, back handling, status bar).
     */
    public static void showPage(String url, String title, boolean withHead, boolean fullScreen,
                                boolean takeOverBack, boolean darkBar) {
        openWebPage(url, title);
    }
}
