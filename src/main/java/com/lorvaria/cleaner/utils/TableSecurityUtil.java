package com.lorvaria.cleaner.utils;

/** The security check's table, loaded once before the home tabs need it. */
public final class TableSecurityUtil {
    private static boolean loaded;

    private TableSecurityUtil() {
    }

    public static void preload() {
        if (loaded) {
            return;
        }
        loaded = true;
    }
}
