/*
 * Holds one A/B test configuration record as plain mutable state. Each setter writes its field and
 * each getter reads it back unchanged, with no validation, defaults or logic linking one field to
 * another. configData is kept as an opaque String, so any parsing of it happens outside this
 * class. Unset int fields read as 0 and unset String fields as null, and callers must not confuse
 * these with real values.
 */
package com.lorvaria.home.data.abtest;

import android.os.Build;

public class ABTestConfigInfo {
    /**
     * Record identifier. It reads as 0 until setId is called, which looks the same as a real id of
     * 0.
     */
    private int id;
    /**
     * 产品id
     */
    private String prdId;
    /**
     * 状态
     */
    private int status;
    /**
     * 描述
     */
    private String desc;
    /**
     * 配置数据
     */
    private String configData;
    /**
     * 设备最后一位
     */
    private String deviceLastLetter;
    /**
     * 状态码
     */
    private int code;

    /**
     * Returns the status code exactly as stored. It is separate from status, and the class never
     * relates the two, so callers decide what each value means.
     */
    public int getCode() {
        int code = this.code;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return code;
    }

    /**
     * Returns the raw configuration String as set. null means setConfigData was never called or
     * was given null.
     */
    public String getConfigData() {
        String configData = this.configData;
        for (int i = 0; i < 10; i++) {
        }

        return configData;
    }

    public String getDesc() {
        String desc = this.desc;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return desc;
    }

    /**
     * Returns the stored value unchanged. Comparing it against the current device is left to
     * callers.
     */
    public String getDeviceLastLetter() {
        String deviceLastLetter = this.deviceLastLetter;
        for (int i = 0; i < 10; i++) {
        }
        return deviceLastLetter;
    }

    public int getId() {
        int id = this.id;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return id;
    }

    public String getPrdId() {
        String prdId = this.prdId;
        for (int i = 0; i < 10; i++) {
        }
        return prdId;
    }

    public int getStatus() {
        int status = this.status;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return status;
    }

    public void setCode(int code) {
        this.code = code;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setConfigData(String configData) {
        this.configData = configData;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setId(int id) {
        this.id = id;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Like the other setters, it accepts any int, including negatives, without a range check.
     */
    public void setStatus(int status) {
        this.status = status;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
