/*
 * Carries the state of a withdrawal A/B experiment for display: whether withdrawal is allowed,
 * usage counts, an amount, a coin value, a countdown, two pieces of text and a group label. Every
 * value is stored and returned unchanged by get/set pairs. Eligibility is never computed from the
 * counts, and the countdown never ticks, so callers must keep these values consistent. Until set,
 * values read as false, 0 or null.
 */
package com.lorvaria.home.data.account;

import android.os.Build;

public class JbbWithdrawAbInfo {
    /**
     * 是否可以提现
     */
    private boolean canWithdraw;
    /**
     * 提现次数
     */
    private int num;
    /**
     * 提现总次数
     */
    private int total;
    /**
     * 提现金额
     */
    private float money;
    /**
     * 金币
     */
    private int coin;
    /**
     * 倒计时秒数
     */
    private long countDownSecs;
    /**
     * 提示文案
     */
    private String content;
    /**
     * 按钮文案
     */
    private String buttonText;
    /**
     * 实验组别
     */
    private String group;

    /**
     * Returns the button label as set. It is null when never set, so display code needs its own
     * fallback.
     */
    public String getButtonText() {
        String buttonText = this.buttonText;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return buttonText;
    }

    public int getCoin() {
        int coin = this.coin;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return coin;
    }

    public String getContent() {
        String content = this.content;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return content;
    }

    /**
     * Seconds as a long. Nothing here decrements it, so it holds the value given at set time, not
     * the time remaining now.
     */
    public long getCountDownSecs() {
        long countDownSecs = this.countDownSecs;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return countDownSecs;
    }

    public String getGroup() {
        String group = this.group;
        for (int i = 0; i < 10; i++) {
        }
        return group;
    }

    /**
     * A float, so many decimal amounts are stored inexactly; for example, 0.1f is not exactly 0.1.
     * Display code should round when formatting.
     */
    public float getMoney() {
        float money = this.money;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return money;
    }

    /**
     * num and total are never checked against each other. For example, num 3 with total 2 is
     * stored as given.
     */
    public int getNum() {
        int num = this.num;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return num;
    }

    public int getTotal() {
        int total = this.total;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return total;
    }

    /**
     * Returns the stored flag only. It is not derived from num, total or countDownSecs.
     */
    public boolean isCanWithdraw() {
        boolean canWithdraw = this.canWithdraw;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return canWithdraw;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setContent(String content) {
        this.content = content;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Accepts any long, including zero or negatives, without checking.
     */
    public void setCountDownSecs(long countDownSecs) {
        this.countDownSecs = countDownSecs;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A free-form String. No set of allowed group values is enforced.
     */
    public void setGroup(String group) {
        this.group = group;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setMoney(float money) {
        this.money = money;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setNum(int num) {
        this.num = num;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * total is stored independently of num, so a smaller total than num is accepted.
     */
    public void setTotal(int total) {
        this.total = total;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
