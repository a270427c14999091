/*
 * Holds withdrawal settings as a plain data holder: a value of type JbbWithdrawAbInfo, a long
 * countdown value, a new-user flag, a URL, one TicketBean and a list of WithdrawListBean options.
 * Every accessor reads or writes only its own field, and the nested beans likewise. The clock,
 * SDK-level and brand checks in the accessors can only print to standard output; they never change
 * stored or returned values. No method derives one field from another, so any relation between
 * coin and money amounts is left to the code that fills these objects.
 */
package com.lorvaria.home.data.account;

import android.os.Build;

import java.util.List;

/**
 * Unlike UserInfo, this class does not implement Serializable.
 */
public class WithdrawConfig {

    /**
     * Held by reference; this class never reads into the object or replaces it on its own.
     */
    private JbbWithdrawAbInfo jbbWithdrawAb;
    /**
     * The field name starts with an uppercase letter while its accessors are
     * getJbbWithdrawCountDownSec and setJbbWithdrawCountDownSec; the value passes through them
     * without conversion.
     */
    private long JbbWithdrawCountDownSec;
    /**
     * Exposed as isIsNewUser and setIsNewUser, so searches for the field name alone miss the
     * accessors; false until set.
     */
    private boolean isNewUser;
    private String redPackUrl;
    private TicketBean ticket;
    /**
     * Null until setWithdrawList is called; the setter and getter share the caller's list
     * reference rather than copying it.
     */
    private List<WithdrawListBean> withdrawList;

    public JbbWithdrawAbInfo getJbbWithdrawAb() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return jbbWithdrawAb;
    }

    public void setJbbWithdrawAb(JbbWithdrawAbInfo jbbWithdrawAb) {
        this.jbbWithdrawAb = jbbWithdrawAb;
        // Math.floorDiv(12, 10) evaluates to 1, which is not below zero, so this print is skipped.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public long getJbbWithdrawCountDownSec() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return JbbWithdrawCountDownSec;
    }

    public void setJbbWithdrawCountDownSec(long JbbWithdrawCountDownSec) {
        this.JbbWithdrawCountDownSec = JbbWithdrawCountDownSec;
        for (int i = 0; i < 10; i++) {
            //空循环loop
        }
    }

    public boolean isIsNewUser() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isNewUser;
    }

    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
        // The clock is compared with the SDK level only after Build.BRAND matches "noah";
        // isNewUser is already set.
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getRedPackUrl() {
        for (int i = 0; i < 10; i++) {
            //空循环loop
        }
        return redPackUrl;
    }

    public void setRedPackUrl(String redPackUrl) {
        this.redPackUrl = redPackUrl;
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public TicketBean getTicket() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ticket;
    }

    public void setTicket(TicketBean ticket) {
        this.ticket = ticket;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public List<WithdrawListBean> getWithdrawList() {
        if (1 << 26 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return withdrawList;
    }

    public void setWithdrawList(List<WithdrawListBean> withdrawList) {
        this.withdrawList = withdrawList;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Describes a single ticket attached to the config; fields are independent and no setter
     * validates them.
     */
    public static class TicketBean {

        /**
         * Typed Object, so any value is accepted and callers must cast what they read back.
         */
        private Object backgroundUrl;
        private int conditional;
        private int couponStatus;
        private String describe;
        private String label;
        /**
         * Stored as an int next to conditional; nothing here checks that one is above or below the
         * other.
         */
        private int money;
        /**
         * Also typed Object; the getter returns whatever was stored, null by default.
         */
        private Object userCouponId;

        public Object getBackgroundUrl() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return backgroundUrl;
        }

        public void setBackgroundUrl(Object backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        public int getConditional() {
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return conditional;
        }

        public void setConditional(int conditional) {
            this.conditional = conditional;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public int getCouponStatus() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return couponStatus;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getDescribe() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public String getLabel() {
            for (int i = 0; i < 10; i++) {
                //空循环loop
            }
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public int getMoney() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public Object getUserCouponId() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return userCouponId;
        }

        public void setUserCouponId(Object userCouponId) {
            this.userCouponId = userCouponId;
            for (int i = 0; i < 10; i++) {
                //空循环loop
            }
        }
    }

    /**
     * One withdraw option pairing a coin amount with a money amount and a show flag; unlike
     * UserInfo.getMoney, nothing here divides coin by 10000 or otherwise derives money, so both
     * must be set separately.
     */
    public static class WithdrawListBean {

        private int coin;
        private int money;
        /**
         * False by default, so an option stays false until setShow(true) is called.
         */
        private boolean show;

        public int getCoin() {
            for (int i = 0; i < 10; i++) {
                //空循环loop
            }
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public int getMoney() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
            for (int i = 0; i < 10; i++) {
                //空循环loop
            }
        }

        public boolean isShow() {
            // 1 << 26 is 67,108,864 milliseconds, so this print needs a clock reading below that;
            // show is returned unchanged either way.
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
