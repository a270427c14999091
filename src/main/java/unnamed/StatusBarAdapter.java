package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

/** Sizes a page's status-bar spacer to the status bar, for pages drawn under it. */
public final class StatusBarAdapter {
    private StatusBarAdapter() {
    }

    public static void adjustStatusBar(Activity activity, View statusBarView) {
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        statusBarView.setLayoutParams(params);
    }
}
