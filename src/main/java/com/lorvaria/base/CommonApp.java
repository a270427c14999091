package com.lorvaria.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Holds the application context for code that has none at hand. */
public class CommonApp {
    private static final CommonApp INSTANCE = new CommonApp();
    private Context context;

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public void attachContext(Context base) {
        context = base;
    }

    public Context getContext() {
        return context != null ? context : Utils.getApp();
    }
}
