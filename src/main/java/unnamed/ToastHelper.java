package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the app's pages for a link. */
public final class ToastHelper {
    private ToastHelper() {
    }

    /** A toast is on screen. */
    public static boolean isShowing;

    public static void showToast(android.content.Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        isShowing = true;
    }

    /** Opens a web page in the app's web page screen. */
    public static void openWebPage(String url, String title) {
        ARouter.getInstance().build("/wifi/CommonWebViewActivity")
                .withString("htmlUrl", url)
                .withString("title", title)
                .navigation();
    }
}
