package com.lorvaria.cleaner.modular;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

/** Opens an ARouter route the way the app does and gives the Intent it started. */
public final class Routes {
    private Routes() {
    }

    public static Intent open(String path) {
        // ARouter keeps the context of its first init: give it this test's application
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        // ARouter's interceptors run on its own thread, then it starts the activity on the main one
        long end = System.currentTimeMillis() + 5000;
        Intent started;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started == null && System.currentTimeMillis() < end && sleep());
        return started;
    }

    private static boolean sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }
}
