package com.lorvaria.home.data.account;

/** The user's cash balance as the server sends it, already formatted. */
public class Cash {
    public String money;

    public String getMoney() {
        return money;
    }
}
