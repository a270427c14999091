package com.lorvaria.cleaner.utils.sensor;

import android.os.SystemClock;

/**
 * Measures how long the user stays on each home tab: the current tab's time runs from when it was selected
 * (or the home screen came back to the front) until another tab is selected.
 */
public final class SensorTabStayManager {
    private static final SensorTabStayManager INSTANCE = new SensorTabStayManager();

    private String curTab;
    private long curTabStart;
    private String lastTab;
    private long lastTabStay;

    public static SensorTabStayManager getIns() {
        return INSTANCE;
    }

    public void changeCurTab(String tab) {
        curTab = tab;
        curTabStart = SystemClock.elapsedRealtime();
    }

    public void changeLastTab(String tab) {
        lastTab = tab;
        lastTabStay = curTabStart == 0 ? 0 : SystemClock.elapsedRealtime() - curTabStart;
    }

    public void handleHomeStart() {
        curTabStart = SystemClock.elapsedRealtime();
    }
}
