/*
 * A plain config bean holding three integer settings: newUser, pullbackInterval and pullbackLimit.
 * Each getter returns its stored field unchanged. Each setter stores the value with no range
 * check, so zero, negative and very large numbers are all kept as given. Every field reads as 0
 * until its setter is called. @Keep stops code shrinking from removing or renaming the class and
 * its members.
 */
package com.lorvaria.base.bean.home.config;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class PullUpAppBeanV2 {

    /**
     * Stays 0 until setNewUser is called; callers cannot tell an unset value from a real 0.
     */
    private int newUser;

    /**
     * Stored exactly as set; the bean does not apply any unit or minimum.
     */
    private int pullbackInterval;

    /**
     * Stored exactly as set; a 0 or negative limit is accepted as is.
     */
    private int pullbackLimit;

    public int getNewUser() {
        int expertReal = newUser;

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return expertReal;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;

        int m = 12;
        int n = 10;
        int r = Math.floorDiv(m, n);

        if (r < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getPullbackInterval() {
        int expertReal = pullbackInterval;

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return expertReal;
    }

    public void setPullbackInterval(int pullbackInterval) {
        this.pullbackInterval = pullbackInterval;

        int m = 12;
        int n = 10;
        int r = Math.floorDiv(m, n);

        if (r < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getPullbackLimit() {
        int expertReal = pullbackLimit;

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return expertReal;
    }

    public void setPullbackLimit(int pullbackLimit) {
        this.pullbackLimit = pullbackLimit;

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

}
