// Stand-in for the ad SDK's page launcher (com.xm.ark FunctionEntrance): the SDK's own pages
// (user agreement, privacy policy, feedback, SDK settings, account deletion, debug) can't be had,
// so each opens FunctionPageActivity, a plain page that names which page it stands for.
package com.xm.ark.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class FunctionEntrance {
    public static final String PAGE_AGREEMENT = "agreement";
    public static final String PAGE_POLICY = "policy";
    public static final String PAGE_FEEDBACK = "feedback";
    public static final String PAGE_SETTING = "setting";
    public static final String PAGE_LOGOUT = "logout";
    public static final String PAGE_DEBUG = "debug";

    private FunctionEntrance() {
    }

    public static void launchAgreementPage(Context context) {
        launch(context, PAGE_AGREEMENT);
    }

    public static void launchPolicyPage(Context context) {
        launch(context, PAGE_POLICY);
    }

    public static void launchUserFeedBackActivity(Activity activity) {
        launch(activity, PAGE_FEEDBACK);
    }

    public static void launchSettingActivity(Context context, Object params) {
        launch(context, PAGE_SETTING);
    }

    public static void launchLogoutActivity(Context context) {
        launch(context, PAGE_LOGOUT);
    }

    public static void launchDebugPage(Context context) {
        launch(context, PAGE_DEBUG);
    }

    static void launch(Context context, String page) {
        Intent intent = new Intent(context, FunctionPageActivity.class);
        intent.putExtra(FunctionPageActivity.EXTRA_PAGE, page);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
