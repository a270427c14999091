/*
 * Page-launch service whose working route opens ARouterShellActivity with a path extra, and
 * ShellRouteChecker decides whether a path may launch. Most of the named launch methods have empty
 * bodies, and doLaunch reports false for every page name. @Keep keeps the class and its name
 * through code shrinking.
 */
package com.xm.wifi.page;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.wifi.activity.ARouterShellActivity;

import unnamed.IPageService;
import unnamed.ShellRouteChecker;
import unnamed.StringResolver;

@Keep
public class CommonPageService implements IPageService {

    public void launchSettingActivity() {

    }

    public void launchAppInfoActivity() {

    }

    public void launchAboutUsActivity() {

    }

    public void launchMeditationActivity() {

    }

    public void launchMeditationActivity(String pathShell) {

    }

    @Override
    public boolean checkLaunchARouterShellActivity(String pathShell) {
        return ShellRouteChecker.canLaunch(pathShell);
    }

    @Override
    public void launchARouterShellActivity(String pathShell) {
        // Starting from an activity context means no new-task flag is needed; when no activity is
        // on top, the launch is dropped without notice.
        Context context = ActivityUtils.getTopActivity();
        if (null != context) {
            Intent intent = new Intent(context, ARouterShellActivity.class);
            intent.putExtra(StringResolver.resolve(""), pathShell);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean doLaunch(String pageName) {
        return false;
    }

    public void launchMemoryCleanActivity() {

    }

    public void launchPreventRubNetActivity() {

    }

    public void launchDisconnectRemindActivity() {

    }

    public void launchDirectLinkActivity() {

    }
}
