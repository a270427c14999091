/*
 * Serializable data holder for a sign-in query result: four day counts or flags described by the
 * field comments, plus isRemind. Each field has its own getter and setter pair that stores and
 * returns the int unchanged. No field is validated or derived from another, so callers must keep
 * the counts consistent themselves. Fields never set read as 0, so a fresh instance looks like
 * "not signed, zero days".
 */
package com.lorvaria.home.newuser.sign;

import android.os.Build;

import java.io.Serializable;

public class SignQueryBean implements Serializable {

    /**
     * 判断今天是否已经签到
     */
    private int isSign;
    /**
     * 当前连续签到天数
     */
    private int daySum;
    /**
     * 累计签到天数
     */
    private int signSum;
    /**
     * 签到总天数
     */
    private int signTotalNum;

    /**
     * Stored as an int like isSign. The code puts no 0/1 limit on it, so whatever int the setter
     * receives is what the getter returns.
     */
    private int isRemind;

    public int getIsSign() {
        int isSign = this.isSign;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getDaySum() {
        int daySum = this.daySum;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return daySum;
    }

    public void setDaySum(int daySum) {
        this.daySum = daySum;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getSignSum() {
        int signSum = this.signSum;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return signSum;
    }

    public void setSignSum(int signSum) {
        this.signSum = signSum;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getSignTotalNum() {
        int signTotalNum = this.signTotalNum;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return signTotalNum;
    }

    /**
     * Only assigns the field; the loop after it has no body and changes no state.
     */
    public void setSignTotalNum(int signTotalNum) {
        this.signTotalNum = signTotalNum;
        for (int i = 0; i < 10; i++) {
        }
    }

    public int getIsRemind() {
        int isRemind = this.isRemind;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
