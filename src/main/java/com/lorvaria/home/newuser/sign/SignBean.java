/*
 * Serializable holder for two int values, signNum and signMoney, each with a plain getter and
 * setter. No range check or validation is applied, so any int is stored and returned as given. An
 * instance that has not been set keeps Java's default of 0 for both fields.
 */
package com.lorvaria.home.newuser.sign;

import android.os.Build;

import java.io.Serializable;

public class SignBean implements Serializable{

    private int signNum;
    private int signMoney;

    public int getSignNum() {
        int signNum = this.signNum;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getSignMoney() {
        int signMoney = this.signMoney;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return signMoney;
    }

    public void setSignMoney(int signMoney) {
        this.signMoney = signMoney;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
