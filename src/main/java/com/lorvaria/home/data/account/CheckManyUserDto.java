/*
 * Models a response saying whether an account has several users, along with a list of per-user
 * entries. The outer class holds an int flag and an ArrayList of nested UserMessageDtos. Each
 * entry bundles a token, a mobile name and three numeric amounts. All members are plain get/set
 * pairs, so the list may be null, empty or contain duplicates exactly as supplied.
 */
package com.lorvaria.home.data.account;

import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckManyUserDto {

    /**
     * An int rather than a boolean. The class gives no meaning to particular values, so callers
     * interpret them.
     */
    private int isManyUser;
    /**
     * Stored and returned by reference. Changes made to the list returned by getUserMessageDtos
     * therefore show up in this object too.
     */
    private ArrayList<UserMessageDtos> userMessageDtos;

    public int getIsManyUser() {
        int isManyUser = this.isManyUser;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isManyUser;
    }

    public ArrayList<UserMessageDtos> getUserMessageDtos() {
        ArrayList<CheckManyUserDto.UserMessageDtos> userMessageDtos = this.userMessageDtos;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userMessageDtos;
    }

    public void setIsManyUser(int isManyUser) {
        this.isManyUser = isManyUser;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setUserMessageDtos(ArrayList<UserMessageDtos> userMessageDtos) {
        this.userMessageDtos = userMessageDtos;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Implements Serializable, so single entries can go through Java serialization. The enclosing
     * class does not implement it, so the whole response cannot be serialized that way.
     */
    public static class UserMessageDtos implements Serializable {

        private String token;
        private String mobileName;
        /**
         * A double, unlike coin and couponMoney, which are ints. For example, 1.5 is kept with its
         * fraction, whereas the int fields can only hold whole numbers.
         */
        private double remain;

        /**
         * Reads coin, which is declared further down. Java resolves fields regardless of where
         * they are declared.
         */
        public int getCoin() {
            int coin = this.coin;
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return coin;
        }

        public int getCouponMoney() {
            int couponMoney = this.couponMoney;
            for (int i = 0; i < 10; i++) {
            }
            return couponMoney;
        }

        public String getMobileName() {
            String mobileName = this.mobileName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return mobileName;
        }

        public double getRemain() {
            double remain = this.remain;
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return remain;
        }

        public String getToken() {
            String token = this.token;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return token;
        }

        /**
         * Declared after the getters that read them. Field order has no effect on behaviour.
         */
        private int coin;
        private int couponMoney;

        public void setCoin(int coin) {
            this.coin = coin;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setMobileName(String mobileName) {
            this.mobileName = mobileName;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setRemain(double remain) {
            this.remain = remain;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Stores the entry's token unchanged. An entry with a null token is kept just like any
         * other.
         */
        public void setToken(String token) {
            this.token = token;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

}
