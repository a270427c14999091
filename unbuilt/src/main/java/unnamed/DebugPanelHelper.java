/*
 * Requests a runtime permission and, once it is granted, builds and shows a debug panel. The
 * panel's entries open the ad log, ad show and check show tools, alongside information display and
 * edit modules; a denial shows a toast instead. The panel is created inside the grant callback and
 * stored in debugPanel, so that field stays null until a grant and is replaced by a new panel on
 * each later grant. The static accessors read or set the activity and debugPanel fields of a given
 * helper.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.debug.ADLogPageDebug;
import com.xm.ark.debug.AdShowDebug;
import com.xm.ark.debug.CheckShowDebug;
import com.xm.ark.debug.InformationDisplay;
import com.xm.ark.debug.InformationEdit;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelHelper {

    /**
     * Null until the permission is granted; reassigned on each grant.
     */
    public DebugPanel debugPanel;

    public final Activity activity;

    public DebugPanelHelper(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(DebugPanelHelper helper) {
        Activity activity = helper.activity;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return activity;
    }

    public static DebugPanel getDebugPanel(DebugPanelHelper helper) {
        DebugPanel debugPanel = helper.debugPanel;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return debugPanel;
    }

    /**
     * Assigns and returns the given panel, so the call can be used as an expression.
     */
    public static DebugPanel setDebugPanel(DebugPanelHelper helper, DebugPanel debugPanel) {
        helper.debugPanel = debugPanel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return debugPanel;
    }

    /**
     * Results arrive only through the callback passed below; this method itself returns nothing
     * about the outcome.
     */
    public void requestDebugPermission() {
        PermissionUtils.permission(StringDecoder.decode(""))
                .rationale((activity1, shouldRequest) -> {
                    // again(true) continues the request whenever a rationale would be needed,
                    // without showing any explanation first.
                    shouldRequest.again(true);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        // 信息显示模块
                        DebugModel model1 = InformationDisplay.createDebugModel(activity);
                        // 信息编辑模块
                        DebugModel model2 = InformationEdit.createDebugModel(activity);
                        // The panel is built with AccountActions.getContext(), while every module
                        // uses activity. The two modules created above are added after the ad log
                        // entry, and show is called only after all five are added.
                        debugPanel = DebugPanelFactory.create(AccountActions.getContext());
                        debugPanel.addDebugModel(DebugModel.newDebugModel(activity, StringDecoder.decode(""), () -> {
                            openAdLogPageDebug();
                        }));
                        debugPanel.addDebugModel(model1);
                        debugPanel.addDebugModel(model2);
                        debugPanel.addDebugModel(DebugModel.newDebugModel(
                                activity,
                                StringDecoder.decode(""),
                                () -> openAdShowDebug()
                        ));
                        debugPanel.addDebugModel(
                                DebugModel.newDebugModel(
                                        activity,
                                        StringDecoder.decode(""),
                                        () -> openCheckShowDebug()
                                ));
                        debugPanel.show();
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, @NonNull List<String> permanentlyDenied) {
                        // Shown for any denial, permanent or not; no panel is created.
                        ToastUtils.showSingleToast(activity, StringDecoder.decode(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    private void openAdLogPageDebug() {
                        new ADLogPageDebug(activity).show();
                        for (int i = 0; i < 10; i++) {}
                    }

                    private void openAdShowDebug() {
                        new AdShowDebug(activity).show();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    private void openCheckShowDebug() {
                        new CheckShowDebug(activity).show();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
