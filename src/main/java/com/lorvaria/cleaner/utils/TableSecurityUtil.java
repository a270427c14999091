package com.lorvaria.cleaner.utils;

/** The security check's table, loaded before the home tabs need it (the files hold no such table: nothing to load). */
public final class TableSecurityUtil {

    private TableSecurityUtil() {
    }

    public static void preload() {
    }
}
