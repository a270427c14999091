/*
 * Implements PageService without starting any activity in the shown bodies; the two boolean checks
 * answer false for every argument.
 */
package com.lorvaria.home.web.page;

import android.os.Build;

import androidx.annotation.Keep;

import unnamed.PageService;

@Keep
public class CommonPageService implements PageService {

    @Override
    public void launchARouterShellActivity(String path) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean checkLaunchARouterShellActivity(String path) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    @Override
    public boolean doLaunch(String type) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    public void launchPreventRubNetActivity() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void launchMemoryCleanActivity() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void launchDirectLinkActivity() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void launchDisconnectRemindActivity() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void launchSettingActivity() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void launchMeditationActivity() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Overload taking a string that it does not read.
     */
    public void launchMeditationActivity(String arg) {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void launchAboutUsActivity() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void launchAppInfoActivity() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
