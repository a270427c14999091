/*
 * Holds the reply to a withdrawal request: an order number, a float amount and a long time value,
 * each set and returned unchanged without validation. Unset fields read as null, 0.0 and 0.
 */
package com.lorvaria.home.data.account;

public class RespWithdraw {
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 提现金额
     */
    private float amount;
    /**
     * 时间戳
     */
    private long time;

    /**
     * A float, so an amount such as 0.3 is not stored exactly, and display code should round.
     */
    public float getAmount() {
        float amount = this.amount;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return amount;
    }

    public String getOrderNo() {
        String orderNo = this.orderNo;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return orderNo;
    }

    /**
     * The unit of time is not fixed here; the class only stores the long it is given.
     */
    public long getTime() {
        long time = this.time;
        for (int i = 0; i < 10; i++) {
        }

        return time;
    }

    public void setAmount(float amount) {
        this.amount = amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setTime(long time) {
        this.time = time;
        for (int i = 0; i < 10; i++) {
        }
    }
}
