/*
 * Robolectric tests of the app's web page: ClientCommonWebActivity, opened by its ARouter route,
 * whose fragment wraps a WebView together with a loading view and an error view. The tests act on
 * the page through ShadowWebView. They fire the chrome client's progress, call the registered
 * _dsbridge object by reflection with a method name and a JSON argument naming a _dscbstub
 * callback, and read back the JavaScript the app evaluates. Other tests cover the location request
 * of a location page, the signed device info and the download prompt. Page tests write a local
 * HTML file to the cache dir and idle the main looper, so posted work has run before assertions.
 */
package com.xm.wifi.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.wifi.web.component.ClientCommonWebActivity;
import com.xm.wifi.web.component.ClientCommonWebFragment;
import com.xm.wifi.web.data.WebPermissionType;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import unnamed.DeviceInfoUtils;
import unnamed.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Address of the file openPage wrote last, kept to compare with the URL the WebView loaded.
     */
    private String page;

    /** Opens the web activity by its route, a local page's address in its extras, as the app's pages do. */
    private ClientCommonWebFragment openPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real file gives the route a file: URI the WebView can load; the page's only script
        // mentions window._dsbridge.
        File file = new File(app.getCacheDir(), "page.html");
        Files.write(file.toPath(), "<html><body><script>window._dsbridge</script></body></html>".getBytes(StandardCharsets.UTF_8));
        page = Uri.fromFile(file).toString();
        // navigation(app) starts the activity from the application context, so the intent is read
        // from the application's shadow, not from an activity's.
        ARouter.getInstance().build("/wifi/CommonWebViewActivity").withString("htmlUrl", page).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts the web activity", intent);
        ClientCommonWebActivity activity = Robolectric.buildActivity(ClientCommonWebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The fragment is expected in android.R.id.content, the activity's root frame.
        return (ClientCommonWebFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void routeOpensThePageAndTheBridgeAnswers() throws Exception {
        ClientCommonWebFragment fragment = openPage();
        WebView webView = fragment.webView.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(page, shadow.getLastLoadedUrl());
        // Before any progress event the WebView is expected hidden, with the loading view in its
        // place.
        assertEquals(View.GONE, webView.getVisibility());

        // the page finishes loading: the loading view goes, the page shows
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, fragment.webView.loadingView.getVisibility());

        // the page calls the app through the bridge and gets its answer back in its callback
        Object bridge = shadow.getJavascriptInterface("_dsbridge");
        // Called by reflection because the bridge's class isn't named here; the argument carries
        // empty data and the callback name cb1, and the synchronous return is JSON with code 0.
        String ret = (String) bridge.getClass().getMethod("call", String.class, String.class)
                .invoke(bridge, "getStatusBarHeight", "{\"data\":{},\"_dscbstub\":\"cb1\"}");
        assertEquals(0, new JSONObject(ret).getInt("code"));
        // The answer to the page is posted to the main looper, so it is only evaluated after this
        // idle.
        ShadowLooper.idleMainLooper();
        String answer = shadow.getLastEvaluatedJavascript();
        // The callback is called with a JSON object starting with code 0 and data, and the same
        // script removes window.cb1.
        assertTrue(answer, answer.startsWith("cb1({\"code\":0,\"data\":"));
        assertTrue(answer, answer.contains("delete window.cb1"));
    }

    @Test
    public void aPageThatTimedOutShowsWhenItsRetryLoads() throws Exception {
        ClientCommonWebFragment fragment = openPage();
        WebView webView = fragment.webView.getWebView();
        // Advancing 30 seconds with no progress event is expected to count as a timeout and show
        // the error view.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, fragment.webView.errorView.getVisibility());

        fragment.webView.errorView.retryButton.performClick();
        // The retry's reload counts as done once progress reaches 100, which shows the page and
        // hides the loading view again.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, fragment.webView.loadingView.getVisibility());
    }

    @Test
    public void noNetworkDialogAnswersThePageWhenDismissedWithBack() throws Exception {
        ClientCommonWebFragment fragment = openPage();
        ShadowWebView shadow = shadowOf(fragment.webView.getWebView());
        Object bridge = shadow.getJavascriptInterface("_dsbridge");
        bridge.getClass().getMethod("call", String.class, String.class)
                .invoke(bridge, "showNoNetworkDialog", "{\"data\":{},\"_dscbstub\":\"cb2\"}");
        ShadowLooper.idleMainLooper();
        // cancel() is what a back press does to a cancelable dialog, which is the dismissal the
        // test name refers to.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        String answer = shadow.getLastEvaluatedJavascript();
        // answer is null if no script was evaluated; the null check turns that into a failed
        // assertion rather than a NullPointerException.
        assertTrue(answer, answer != null && answer.startsWith("cb2("));
    }

    @Test
    public void locationPageAsksForLocationWhenOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ClientCommonWebActivity.class)
                .putExtra("htmlUrl", "http://127.0.0.1:1/")
                .putExtra(ClientCommonWebActivity.permissionTypeExtra, WebPermissionType.LOCATION);
        ClientCommonWebActivity activity = Robolectric.buildActivity(ClientCommonWebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // getLastRequestedPermission holds the activity's latest requestPermissions call; fine
        // location only has to be among the permissions in it.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void deviceInfoCarriesTheDeviceAndItsSign() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JSONObject info = DeviceInfoUtils.buildDeviceInfo(app);
        assertEquals(Build.BRAND, info.getString("brand"));
        // the keys are hidden (empty here), so the last value written under them is the sign over
        // the app id, the device id and the info's start time (none under the hidden key: 0)
        String sign = Md5Utils.MD5Encode(SdkManager.getConfig().appId + DeviceInfoUtils.getDeviceId(app) + 0).toLowerCase();
        assertEquals(sign, info.getString(""));
    }

    @Test
    public void downloadPromptStartsTheDownloadOnlyWhenConfirmed() throws Exception {
        ClientCommonWebFragment fragment = openPage();
        WebView webView = fragment.webView.getWebView();
        // The shadow of this DownloadManager counts the requests enqueued on it.
        DownloadManager downloads = (DownloadManager) webView.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        String url = "http://127.0.0.1:1/files/app.apk";

        // Drives the download listener directly, as the WebView would for a download link: URL,
        // user agent, content disposition, MIME type and a length of 10.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "ua", "attachment; filename=app.apk", "application/octet-stream", 10);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Button a closes the prompt without enqueuing anything.
        prompt.findViewById(com.lorvaria.base.R.id.business_common_confirm_dialog_btn_a).performClick();
        assertTrue(!prompt.isShowing());
        assertEquals(0, shadowOf(downloads).getRequestCount());

        shadowOf(webView).getDownloadListener().onDownloadStart(url, "ua", "attachment; filename=app.apk", "application/octet-stream", 10);
        prompt = ShadowDialog.getLatestDialog();
        // A second prompt, answered with button b, closes and enqueues exactly one download.
        prompt.findViewById(com.lorvaria.base.R.id.business_common_confirm_dialog_btn_b).performClick();
        assertTrue(!prompt.isShowing());
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }
}
