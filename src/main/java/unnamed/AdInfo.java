package unnamed;

/** What an ad worker tells of the ad it showed: its position, source, the show's id and its eCPM. */
public class AdInfo {
    private String adId = "";
    private String sourceId = "";
    private String snowflakeId = "";
    private double ecpm;

    public AdInfo(String adId, String sourceId, String snowflakeId, double ecpm) {
        this.adId = adId;
        this.sourceId = sourceId;
        this.snowflakeId = snowflakeId;
        this.ecpm = ecpm;
    }

    public String getAdId() {
        return adId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSnowflakeId() {
        return snowflakeId;
    }

    public double getEcpm() {
        return ecpm;
    }
}
