package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short toasts, and the app's own web pages. */
public final class ToastHelper {
    public static boolean isShowing;

    public static void showToast(Context context, String text) {
        if (context == null) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        isShowing = true;
    }

    /**
     * Opens the web page at {@code url} (a page of the app's own site). The flags say how the page is framed
     * (title bar, full screen, back handling, status bar); a browser shows it as it is.
     */
    public static void showPage(String url, String title, boolean withHead, boolean fullScreen,
                                boolean takeOverBack, boolean darkBar) {
        Context app = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (title != null && !title.isEmpty()) intent.putExtra(Intent.EXTRA_TITLE, title);
        if (intent.resolveActivity(app.getPackageManager()) != null) app.startActivity(intent);
    }
}
