package com.lorvaria.cleaner.module.home.index.data;

/** One row of the battery optimization list: an app or item with its icon and two lines of text. */
public class BatteryOptimizationBean {
    private final int icon;
    private final String title;
    private final String subTitle;

    public BatteryOptimizationBean(int icon, String title, String subTitle) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
