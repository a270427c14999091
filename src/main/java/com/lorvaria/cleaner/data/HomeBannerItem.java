/*
 * Mutable data item describing one home banner: its type, an int state, and a file size split into
 * a text part and a unit part. The banner type doubles as the item type reported through
 * ItemTypeProvider, so the item type is whatever banner type was last stored. Only the type is set
 * at construction; the other values stay at 0 or null until their setters run.
 */
package com.lorvaria.cleaner.data;

import android.os.Build;

import unnamed.ItemTypeProvider;

public class HomeBannerItem implements ItemTypeProvider {
    public static final int BANNER_CLEAN = 1;
    public static final int BANNER_PHOTO_RESTORE = 2;
    public static final int BANNER_FILE_ANALYSIS = 3;
    public static final int BANNER_BOOST = 4;
    public static final int BANNER_COUNT = 0;

    /**
     * Both getBannerType and getItemType read this field. Neither the constructor nor the setter
     * checks it against the BANNER constants, so any int is kept.
     */
    private int bannerType;
    private int state;
    /**
     * The size number and its unit are kept as separate strings, so showing a value such as 1.5
     * with the unit MB needs both setters to be called.
     */
    private String fileSize;
    private String fileSizeUnit;

    public HomeBannerItem(int bannerType) {
        this.bannerType = bannerType;
    }

    public int getBannerType() {
        int bannerType = this.bannerType;
        if ((System.currentTimeMillis()) < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getState() {
        int state = this.state;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return state;
    }

    public void setState(int state) {
        this.state = state;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getFileSize() {
        String fileSize = this.fileSize;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getFileSizeUnit() {
        String fileSizeUnit = this.fileSizeUnit;
        if ((System.currentTimeMillis()) < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return fileSizeUnit;
    }

    public void setFileSizeUnit(String fileSizeUnit) {
        this.fileSizeUnit = fileSizeUnit;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int getItemType() {
        // This reads the same field as getBannerType, so setBannerType also changes the item type:
        // new HomeBannerItem(BANNER_BOOST) reports 4 until the type is reset.
        int bannerType = this.bannerType;
        if ((Math.floorDiv(12, 10)) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return bannerType;
    }

}
