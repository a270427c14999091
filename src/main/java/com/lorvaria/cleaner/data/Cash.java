package com.lorvaria.cleaner.data;

/** The user's cash balance as the server reports it. */
public class Cash {
    private String money;

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
