package com.agg.common.love;

import android.os.SystemClock;

/** Keeps the main process's alive-time: init() marks when it began. */
public class Love {
    private static long startTime = -1;

    public static void init() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public static boolean isInitialized() {
        return startTime >= 0;
    }

    /** Milliseconds the main process has been alive since init. */
    public static long aliveTime() {
        return startTime < 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
    }
}
