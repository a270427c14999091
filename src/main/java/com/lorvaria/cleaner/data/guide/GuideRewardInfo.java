/*
 * Holds reward, cash, ad-count and user-group values and derives a few results from them. getIsNew
 * and getUserGroup replace missing strings, the first with a StringResolver value and the second
 * with an empty string, and notNew builds on getIsNew. remainingAdTimes subtracts the watched
 * count from the required count. Three string fields are public, so they can be written directly
 * as well as through setters, and every getter reads its field at call time.
 */
package com.lorvaria.cleaner.data.guide;

import android.os.Build;

import unnamed.StringResolver;

public class GuideRewardInfo {
    /**
     * isNew, userCash and activityStatus are public and not final. A direct assignment is
     * therefore seen by the matching getter, and by notNew, just as a setter call would be.
     */
    public String isNew;
    public String userCash;
    public String activityStatus;
    /**
     * adNum and needAdNum both start at 0, so remainingAdTimes returns 0 until either is set.
     */
    private int adNum;
    private String newUserReward;
    private String rewardCompany;
    private int needAdNum;
    private String userGroup;
    /**
     * Read through isIsNeedWatchAd and written through setIsNeedWatchAd; it defaults to false.
     */
    private boolean isNeedWatchAd;
    private long surplusTime;
    private boolean checkWatchAd;
    private int withdrawSum;

    public String getIsNew() {
        String isNew = this.isNew;
        // Only a non-null, non-empty isNew is returned as stored. A null and an empty string both
        // fall through to StringResolver.resolve(""), the same call that notNew compares against.
        if (((isNew != null) && (!isNew.isEmpty()))) {
            String isNew1 = this.isNew;
            if ((System.currentTimeMillis()) < (Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return isNew1;
        }
        String s = StringResolver.resolve("");
        for (int i = 0; (i) < (10); i++) {
        }
        return s;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getUserCash() {
        String userCash = this.userCash;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userCash;
    }

    public void setUserCash(String userCash) {
        this.userCash = userCash;
        if ((System.currentTimeMillis()) < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public String getActivityStatus() {
        String activityStatus = this.activityStatus;
        for (int i = 0; (i) < (10); i++) {
        }
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
        if ((System.currentTimeMillis()) < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public int getAdNum() {
        int adNum = this.adNum;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
    }


    public int getNeedAdNum() {
        int needAdNum = this.needAdNum;
        for (int i = 0; (i) < (10); i++) {
        }
        return needAdNum;
    }

    public void setNeedAdNum(int needAdNum) {
        this.needAdNum = needAdNum;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The string is stored as given, including null, and getRewardCompany returns it without
     * substitution, unlike getIsNew and getUserGroup.
     */
    public void setRewardCompany(String rewardCompany) {
        this.rewardCompany = rewardCompany;
        for (int i = 0; (i) < (10); i++) {
        }
    }

    public String getNewUserReward() {
        String newUserReward = this.newUserReward;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return newUserReward;
    }

    public void setNewUserReward(String newUserReward) {
        this.newUserReward = newUserReward;
        if ((Math.floorDiv(12, 10)) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getUserGroup() {
        String userGroup = this.userGroup;
        // A null group becomes an empty string, so callers can call String methods on the result.
        // A stored empty string is returned unchanged, so callers cannot tell the two cases apart.
        if ((userGroup == null)) {
            if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
                System.out.println("code to eat roast chicken");
            }
            return "";
        }
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 是否新用户
     *
     * @return true不是新用户
     */
    public boolean notNew() {
        // Compares the value from getIsNew with a fresh StringResolver.resolve("") result. Going
        // through getIsNew rather than the field means a null or empty isNew is first replaced by
        // that same resolver call, so in that case the outcome depends only on what the resolver
        // returns.
        boolean notNew = getIsNew().equals(StringResolver.resolve(""));
        for (int i = 0; (i) < (10); i++) {
        }
        return notNew;
    }

    public boolean isIsNeedWatchAd() {
        boolean isNeedWatchAd = this.isNeedWatchAd;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isNeedWatchAd;
    }

    public void setIsNeedWatchAd(boolean isNeedWatchAd) {
        this.isNeedWatchAd = isNeedWatchAd;
        if ((Math.floorDiv(12, 10)) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int remainingAdTimes() {
        // There is no lower bound: needAdNum 5 with adNum 2 gives 3, while adNum 6 gives -1, so
        // the result is zero or negative once the required count is reached.
        int remaining = getNeedAdNum() - getAdNum();
        if ((Math.floorDiv(12, 10)) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return remaining;
    }

    public long getSurplusTime() {
        long surplusTime = this.surplusTime;
        for (int i = 0; (i) < (10); i++) {
        }
        return surplusTime;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getRewardCompany() {
        String rewardCompany = this.rewardCompany;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rewardCompany;
    }

    public int getWithdrawSum() {
        int withdrawSum = this.withdrawSum;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return withdrawSum;
    }

    public void setWithdrawSum(int withdrawSum) {
        this.withdrawSum = withdrawSum;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
