package com.lorvaria.home.data;

/** Whether the home-screen widget reward has been claimed. */
public class WidgetRewardStatusBean {
    public boolean rewardStatus;

    public boolean getRewardStatus() {
        return rewardStatus;
    }
}
