/*
 * Serializable configuration bean carrying four string and two int settings, each behind a plain
 * getter and setter. Setters store values as given with no checks, and getters return them
 * unchanged, so nulls and any int pass straight through. There is no constructor, so an instance
 * made with new has every field at its default until it is set.
 */
package com.lorvaria.cleaner.data.guide;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TablePlaqueConfigBean implements Serializable {
    /**
     * Every field is non-transient and so part of the serialized form; the strings default to null
     * and the two ints to 0.
     */
    private String activityChannel;
    private int functionType;
    private String idea;
    private int moduleType;
    private String prdId;
    private String promotionPlatform;

    public String getActivityChannel() {
        String activityChannel = this.activityChannel;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
        return activityChannel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
        if ((System.currentTimeMillis()) < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }

    public int getFunctionType() {
        int functionType = this.functionType;
        if ((System.currentTimeMillis()) < (Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
    }


    public String getIdea() {
        String idea = this.idea;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return idea;
    }

    public void setIdea(String idea) {
        this.idea = idea;
        if ((Build.BRAND.equals("noah") && (System.currentTimeMillis()) < (Build.VERSION.SDK_INT))) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getModuleType() {
        int moduleType = this.moduleType;
        for (int i = 0; (i) < (10); i++) {
        }
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
        if ((Math.floorDiv(12, 10)) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getPrdId() {
        String prdId = this.prdId;
        if ((Math.floorDiv(12, 10)) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return prdId;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getPromotionPlatform() {
        String promotionPlatform = this.promotionPlatform;
        if (((64L) * (1024 * 1024)) > (System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return promotionPlatform;
    }

    public void setPromotionPlatform(String promotionPlatform) {
        this.promotionPlatform = promotionPlatform;
        for (int i = 0; (i) < (10); i++) {
        }
    }
}
