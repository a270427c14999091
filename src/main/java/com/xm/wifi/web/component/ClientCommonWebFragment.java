/*
 * Hosts a NewSceneSdkWebView that loads htmlUrl, a value ARouter injects from the fragment
 * arguments. A BaseWebInterface is wired in as the JavaScript bridge. Host pause and resume are
 * forwarded from both the lifecycle and the visibility hint. Scripts carried by WebScriptEvent are
 * run in the page. initWebView does nothing unless initView has already assigned webView.
 * onDestroy releases the view and the interface and nulls them, so later callbacks skip them.
 */
package com.xm.wifi.web.component;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.wifi.R;
import com.xm.wifi.fragment.BaseFragment;
import com.xm.wifi.web.BaseWebInterface;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventLogger;
import unnamed.EventReporter3;
import unnamed.StatusBarAdapter;
import unnamed.StringResolver;
import unnamed.TextJoiner;
import unnamed.WebJsExecutor;
import unnamed.WebScriptEvent;

/**
 * 自定义HTML片段
 */
@Route(path = "/wifi/CommonWebViewFragment")
public class ClientCommonWebFragment extends BaseFragment {

    /**
     * Defaults to an empty string so the injector's fallback leaves "" when the argument is
     * absent.
     */
    @Autowired(name = "htmlUrl")
    public String htmlUrl = "";

    public NewSceneSdkWebView webView;

    public BaseWebInterface webInterface;

    /**
     * Scripts queued for the next onResume; they run once there and then the list is emptied.
     */
    public final List<String> pendingScripts = new ArrayList<>();

    @Override
    public void initData() {
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        String newHtmlUrl = StringResolver.resolve("") + htmlUrl;
        // Both views come from override_sceneadsdk_sign_fuli_fragment2, the layout getLayoutId
        // returns.
        webView = findViewById(R.id.sign_fuli_webview2);
        View topSpace = findViewById(R.id.top_space);
        if (getActivity() != null) {
            int flags = getActivity().getWindow().getAttributes().flags;
            // true when FLAG_FULLSCREEN is not set on the window
            boolean notFullScreen = (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
            // FLAG_FULLSCREEN is 0x400. Flags of 0x480 give 0x480 & 0x400 = 0x400, which is not
            // zero, so the window counts as fullscreen and the spacer stays hidden. The spacer
            // shows only for non-fullscreen windows whose URL contains the resolved marker.
            boolean showTopSpace = notFullScreen && htmlUrl.contains(StringResolver.resolve(""));
            if (showTopSpace) {
                topSpace.setVisibility(View.VISIBLE);
                // Sizing the spacer to the status bar height pushes the web content below the
                // status bar.
                topSpace.getLayoutParams().height = StatusBarAdapter.getStatusBarHeight(getContext());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.override_sceneadsdk_sign_fuli_fragment2;
    }

    @Override
    public boolean onBackPressed() {
        // While a web view exists, its own answer decides whether the back press is consumed;
        // super is used only after onDestroy has nulled it.
        if (webView != null) {
            return webView.handleBackPressed();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after release makes onBackPressed, onPause and the script handler skip the
        // released view.
        if (webView != null) {
            webView.release();
            webView = null;
        }
        if (webInterface != null) {
            webInterface.destroy();
            webInterface = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onHostPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view resumes only when the fragment is visible, so pages in hidden tabs stay
        // paused.
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.onHostResume();
            }
        }
        // Queued scripts run in insertion order, and clearing the list afterwards stops them from
        // running again on a later resume.
        if (pendingScripts.size() > 0) {
            for (String script : pendingScripts) {
                String js = StringResolver.resolve("") + script;
                WebJsExecutor.execute(webView.getWebView(), script);
            }
            pendingScripts.clear();
        }
    }

    @Override
    public void initWebView() {
        if (webView != null) {
            // The bridge is reset and the new interface is added before loadUrl, so the page loads
            // with the interface already registered.
            webView.resetJsBridge();
            webInterface = new BaseWebInterface(webView.getWebView());
            webView.addJsInterface(webInterface);
            webView.loadUrl(htmlUrl, true);
        }

    }

    @Override
    public void registerEvents() {
        registerEventListener();
    }

    public final void registerEventListener() {
        // Subscribes with this fragment as owner, and each WebScriptEvent's script goes to
        // evaluateScript.
        EventLogger.subscribe(StringResolver.resolve(""), this,
                WebScriptEvent.class, h -> evaluateScript(h)
        );
    }

    private void evaluateScript(WebScriptEvent event) {
        // Events that arrive after onDestroy are dropped, because webView is null by then.
        if (webView == null) {
            return;
        }
        String script = event.getScript();
        StringResolver.resolve("");
        // The event's script is joined after a resolved prefix before it runs in the page.
        WebJsExecutor.execute(webView.getWebView(), TextJoiner.join(StringResolver.resolve(""), script));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view exists, so the isViewCreated check
        // keeps host calls away from a web view that is not ready.
        if (isViewCreated) {
            if (webView != null) {
                if (isVisibleToUser) {
                    // Becoming visible reports an event and then resumes the page; becoming hidden
                    // pauses it.
                    EventReporter3.INSTANCE.report(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""));
                    webView.onHostResume();
                } else {
                    webView.onHostPause();
                }
            }
        }
    }
}
