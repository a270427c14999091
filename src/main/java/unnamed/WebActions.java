/*
 * Bridge handlers for the app's web pages. getItem and setItem keep page-supplied strings in the
 * private preference file web_items. launch opens an app route from the top activity, and
 * controlTab forwards the request object on the default EventBus. openByBrowser and
 * showNoNetworkDialog report back through the bridge's completion handler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.lorvaria.base.CommonApp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/** What the web pages' bridge calls do: stored items, app pages by route, the browser, the tab bar. */
public class WebActions {

    private static SharedPreferences items() {
        Context context = CommonApp.getInstance().getContext();
        return context.getSharedPreferences("web_items", Context.MODE_PRIVATE);
    }

    public static String getItem(JSONObject arg) {
        // A null argument or a key that was never set reads as an empty string.
        return arg == null ? "" : items().getString(arg.optString("key"), "");
    }

    public static boolean setItem(JSONObject arg) {
        if (arg == null || arg.optString("key").isEmpty()) return false;
        // commit writes synchronously and returns whether it succeeded, and the page receives that
        // as the result. A missing value is stored as an empty string.
        return items().edit().putString(arg.optString("key"), arg.optString("value")).commit();
    }

    public static void launch(JSONObject arg, NavCallback callback) {
        String path = arg == null ? "" : arg.optString("path");
        // An empty path does nothing, so the callback is never called.
        if (path.isEmpty()) return;
        ARouter.getInstance().build(path).navigation(ActivityUtils.getTopActivity(), callback);
    }

    /** Hands the page's tab-bar request to the home screen. */
    public static void controlTab(JSONObject arg) {
        if (arg != null) EventBus.getDefault().post(arg);
    }

    public static void openByBrowser(Context context, JSONObject arg, CompletionHandler completionHandler) {
        boolean opened = false;
        String url = arg == null ? "" : arg.optString("url");
        if (!url.isEmpty()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The context may not be an activity, so the view intent needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                opened = true;
            } catch (Exception ignored) {
                // no browser
            }
        }
        // The page always gets an answer, which is true only when the intent started.
        if (completionHandler != null) completionHandler.complete(opened);
    }

    public static void showNoNetworkDialog(Context context, CompletionHandler completionHandler) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            // With no activity to show the dialog on, the page is answered at once.
            if (completionHandler != null) completionHandler.complete();
            return;
        }
        // The dialog is built on the activity's UI thread, and both OK and cancel complete the
        // page's call.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("No network")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (completionHandler != null) completionHandler.complete();
                })
                .setOnCancelListener(dialog -> {
                    if (completionHandler != null) completionHandler.complete();
                })
                .show());
    }
}
