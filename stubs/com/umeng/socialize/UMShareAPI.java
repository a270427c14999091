// Stand-in for Umeng share's sign-in API (not served). WeChat counts as installed when its package
// is on the device. Signing in can't ask WeChat, so it fails; only a test's own call to setAnswerForTest
// may make it complete, with the user data that call gives.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static volatile Map<String, String> answer;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = answer;
        if (data == null) {
            listener.onError(platform, 2, new IllegalStateException("WeChat sign-in is not served here"));
        } else {
            listener.onComplete(platform, 2, data);
        }
    }

    /** For tests only: the WeChat user data the next sign-ins complete with (null: they fail). */
    public static void setAnswerForTest(Map<String, String> data) {
        answer = data;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
