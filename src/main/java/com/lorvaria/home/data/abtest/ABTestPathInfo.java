/*
 * Wraps one String value for an A/B path setting. setBububaoAb stores it, getBububaoAb returns it
 * unchanged, and it reads as null until set.
 */
package com.lorvaria.home.data.abtest;

public class ABTestPathInfo {

    private String bububaoAb;

    public String getBububaoAb() {
        String bububaoAb = this.bububaoAb;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bububaoAb;
    }

    public void setBububaoAb(String bububaoAb) {
        this.bububaoAb = bububaoAb;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
