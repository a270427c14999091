/*
 * A mutable holder for one account's state: a login flag, coin counters, profile strings, sign-in
 * values, pop-up texts and a list of entrance entries, each read and written through its own
 * getter/setter pair. Only getMoney derives a value; it turns the coin count, read through
 * getCoin, into a two-decimal money string. Every other accessor reads or writes its own field and
 * nothing else. Most accessors also run a clock, SDK-level or brand check, or an empty loop, next
 * to the field access; these can only print to standard output and never change what is stored or
 * returned. The nested ActivityEntranceConfigBean describes one entry of that list.
 */
package com.lorvaria.home.data.account;

import android.os.Build;

import java.io.Serializable;
import java.math.RoundingMode;
import java.util.List;

import unnamed.NumberUtils;

/**
 * Implements Serializable, so every non-transient field here, including the list held in
 * myViewConfigList, is written when an instance goes through Java serialization.
 */
public class UserInfo implements Serializable{

    /**
     * Starts as false, like every boolean field here, until setLogin is called; isLogin returns it
     * without any other check.
     */
    private boolean login;
    /**
     * Raw coin count; getMoney divides it by 10000 before formatting, so 10000 coins become 1.0
     * and 25000 become 2.5.
     */
    private int coin;
    private String nickName;
    /**
     * Stored exactly as given; no setter here checks sign or range, so zero or negative counts
     * pass through unchanged.
     */
    private int todayCoin;
    private int invitedCoin;
    /**
     * Float kept as given; getMoney does not use it, so it is independent of coin.
     */
    private float remian;
    private String avatarUrl;
    private String goldPigUrl;
    /**
     * The setter stores whatever long it receives; nothing in this class compares it with
     * signCount or the clock.
     */
    private long lastSign;
    private int signCount;

    /**
     * These flags and texts are plain values for callers to read; none is derived from another
     * field or reset when another changes.
     */
    private boolean showInvitedCodeButton;
    private boolean receiveCoupon;
    private String popUpTitle;
    private String popUpContent;
    private String withdrawFailureContent;
    private String jumpUrl;

    /**
     * Separate from coin, todayCoin and invitedCoin; setting one of these never updates the
     * others.
     */
    private int totalAddCoin;

    /**
     * Null until setMyViewConfigList is called; the setter keeps the caller's list reference, so
     * later changes to that list show through the getter.
     */
    private List<ActivityEntranceConfigBean> myViewConfigList;

    public boolean isLogin() {
        // Ten passes with an empty body; the returned login value does not depend on the loop.
        for (int i = 0; i < 10; i++) {
            //空循环loop
        }
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
        // Math.floorDiv(12, 10) is 1, so this test is false and the print is skipped; the
        // assignment above has already taken effect.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getCoin() {
        // Compares 1 << 26, which is 67,108,864, with the current epoch milliseconds, so the print
        // runs only while the clock reads below that value; coin is returned either way.
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getNickName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getTodayCoin() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return todayCoin;
    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getInvitedCoin() {
        // The clock reading in milliseconds is compared with the platform SDK level, a small
        // integer, so the print depends on the clock being below that level; the field read does
        // not.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return invitedCoin;
    }

    public void setInvitedCoin(int invitedCoin) {
        this.invitedCoin = invitedCoin;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads the balance through getCoin, converts it to float and divides by 10000, then passes
     * the quotient to NumberUtils.formatDecimal with scale 2 and RoundingMode.HALF_UP; for coin
     * 12345 the value passed in is 1.2345.
     */
    public String getMoney() {
        // The int becomes a float before dividing, so counts above 16,777,216 (2^24) may not be
        // exactly representable before the division.
        String money = NumberUtils.formatDecimal(getCoin() * 1.0f / 10000, 2, RoundingMode.HALF_UP, false);
        // The && evaluates the clock comparison only when Build.BRAND equals "noah"; the string
        // computed above is returned whatever the outcome.
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return money;
    }

    public float getRemian() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return remian;
    }

    public void setRemian(float remian) {
        this.remian = remian;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAvatarUrl() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getGoldPigUrl() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return goldPigUrl;
    }

    public void setGoldPigUrl(String goldPigUrl) {
        this.goldPigUrl = goldPigUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public long getLastSign() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return lastSign;
    }

    public void setLastSign(long lastSign) {
        this.lastSign = lastSign;
        for (int i = 0; i < 10; i++) {
            //空循环loop
        }
    }

    public int getSignCount() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isShowInvitedCodeButton() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return showInvitedCodeButton;
    }

    public void setShowInvitedCodeButton(boolean showInvitedCodeButton) {
        this.showInvitedCodeButton = showInvitedCodeButton;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public boolean isReceiveCoupon() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return receiveCoupon;
    }

    public void setReceiveCoupon(boolean receiveCoupon) {
        this.receiveCoupon = receiveCoupon;
        for (int i = 0; i < 10; i++) {
            //空循环loop
        }
    }

    public String getPopUpTitle() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return popUpTitle;
    }

    public void setPopUpTitle(String popUpTitle) {
        this.popUpTitle = popUpTitle;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getPopUpContent() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return popUpContent;
    }

    public void setPopUpContent(String popUpContent) {
        this.popUpContent = popUpContent;
        for (int i = 0; i < 10; i++) {
            //空循环loop
        }
    }

    public String getWithdrawFailureContent() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return withdrawFailureContent;
    }

    public void setWithdrawFailureContent(String withdrawFailureContent) {
        this.withdrawFailureContent = withdrawFailureContent;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getJumpUrl() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getTotalAddCoin() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return totalAddCoin;
    }

    public void setTotalAddCoin(int totalAddCoin) {
        this.totalAddCoin = totalAddCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the same list object that was stored, not a copy, so callers that change it change
     * this instance's list.
     */
    public List<ActivityEntranceConfigBean> getMyViewConfigList() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return myViewConfigList;
    }

    public void setMyViewConfigList(List<ActivityEntranceConfigBean> myViewConfigList) {
        // Keeps the reference as passed, null included; no copying or validation happens here.
        this.myViewConfigList = myViewConfigList;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * One entry of myViewConfigList with plain fields and getter/setter pairs; nothing here orders
     * entries or checks their values.
     */
    public static class ActivityEntranceConfigBean {
        private String iconUrl;
        private String title;
        private String content;
        /**
         * Stored as given; nothing in this class links jumpType to jumpUrl or restricts its range.
         */
        private int jumpType;
        private String jumpUrl;
        /**
         * Kept as provided; the class never sorts, renumbers or deduplicates entries by this
         * value.
         */
        private int index;

        public String getIconUrl() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getTitle() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getContent() {
            for (int i = 0; i < 10; i++) {
                //空循环loop
            }
            return content;
        }

        public void setContent(String content) {
            this.content = content;
            // Only on a device whose brand is "noah" is the clock comparison evaluated; the
            // content assignment above happens regardless.
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public int getJumpType() {
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getJumpUrl() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            for (int i = 0; i < 10; i++) {
                //空循环loop
            }
        }

        public int getIndex() {
            for (int i = 0; i < 10; i++) {
                //空循环loop
            }
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
            // The brand check runs first, so the clock is read only on that brand; index is
            // already stored before the check.
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
