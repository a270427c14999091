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
}
