package com.lorvaria.base.bean.dialog;

/** The eCPM record of a shown ad that the new-user screens send with their requests (as JSON). */
public class EcpmBean {
    private String adId;
    private String sourceId;
    private String snowflakeId;
    private String ecpm;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSnowflakeId(String snowflakeId) {
        this.snowflakeId = snowflakeId;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }
}
