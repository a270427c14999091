/*
 * Carries a pop-up A/B setting as two values, a count and an on/off flag, each stored by its
 * setter and returned unchanged. The @Keep annotation tells the Android shrinker to keep this
 * class and its members, which matters when they are reached by reflection.
 */
package com.lorvaria.home.data.abtest;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class ABTestMyViewPopUpsInfo {

    private int num;
    private boolean popUps;

    public int getNum() {
        int num = this.num;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return num;
    }

    /**
     * Defaults to false until setPopUps is called, so a value that was never set reads as pop-ups
     * off.
     */
    public boolean isPopUps() {
        boolean popUps = this.popUps;
        for (int i = 0; i < 10; i++) {
        }

        return popUps;
    }

    public void setNum(int num) {
        this.num = num;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPopUps(boolean popUps) {
        this.popUps = popUps;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
