/*
 * Represents the outcome of a login: a new-user flag, a token and an optional nested invite-check
 * result with its own code, message and coin value. Both classes are plain get/set holders. The
 * two-argument constructor fills only the flag and the token and leaves the invite result null.
 * Callers must null-check getCheckInviteResponse before reading from it.
 */
package com.lorvaria.home.data.account;

import android.os.Build;

public class LoginResultBean {
    /**
     * 是否为新用户
     */
    private int isNewUser;

    /**
     * token
     */
    private String token;

    /**
     * null unless setCheckInviteResponse is called; neither constructor sets it.
     */
    private CheckInviteResponse checkInviteResponse;

    public CheckInviteResponse getCheckInviteResponse() {
        CheckInviteResponse checkInviteResponse = this.checkInviteResponse;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return checkInviteResponse;
    }

    /**
     * An int flag. The class gives specific values no meaning.
     */
    public int getIsNewUser() {
        int isNewUser = this.isNewUser;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isNewUser;
    }

    public String getToken() {
        String token = this.token;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return token;
    }

    public void setCheckInviteResponse(CheckInviteResponse checkInviteResponse) {
        this.checkInviteResponse = checkInviteResponse;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setToken(String token) {
        this.token = token;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A static nested class, so its instances exist without an outer LoginResultBean and hold no
     * reference to one.
     */
    public static class CheckInviteResponse {

        /**
         * Reads code, which is declared below the methods. An unset code reads as 0, which looks
         * the same as an explicit 0.
         */
        public int getCode() {
            int code = this.code;
            for (int i = 0; i < 10; i++) {
            }

            return code;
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

        public String getMsg() {
            String msg = this.msg;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }

        public void setCoin(int coin) {
            this.coin = coin;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Stores the message as given; null and empty strings are both accepted.
         */
        public void setMsg(String msg) {
            this.msg = msg;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        private int code;
        private String msg;
        private int coin;
    }

    /**
     * Leaves every field at its default (0 or null), for code that fills the bean through setters.
     */
    public LoginResultBean() {
    }

    /**
     * Sets only the flag and token. For example, new LoginResultBean(1, t) gives getIsNewUser() 1,
     * getToken() t and getCheckInviteResponse() null.
     */
    public LoginResultBean(int isNewUser, String token) {
        this.isNewUser = isNewUser;
        this.token = token;
    }
}
