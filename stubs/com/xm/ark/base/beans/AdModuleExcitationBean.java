// Stand-in for the ad SDK's daily-reward data (ad SDK, not served): the module's reward figures and texts
// as the server sent them (none here).
package com.xm.ark.base.beans;

public class AdModuleExcitationBean {
    private String moduleName;
    private String moduleAction;
    private int totalAward;
    private int todayAward;
    private int userCoin;
    private int totalAwardCount;
    private int usableAwardCount;
    private String recommendModuleName;
    private String recommendModuleBanner;
    private String recommendProtocol;
    private String quitBannerImgUrl;
    private String quitBannerImgName;
    private String textLine1;
    private String textLine2;

    public String getModuleName() { return moduleName; }
    public String getModuleAction() { return moduleAction; }
    public int getTotalAward() { return totalAward; }
    public int getTodayAward() { return todayAward; }
    public int getUserCoin() { return userCoin; }
    public int getTotalAwardCount() { return totalAwardCount; }
    public int getUsableAwardCount() { return usableAwardCount; }
    public String getRecommendModuleName() { return recommendModuleName; }
    public String getRecommendModuleBanner() { return recommendModuleBanner; }
    public String getRecommendProtocol() { return recommendProtocol; }
    public String getQuitBannerImgUrl() { return quitBannerImgUrl; }
    public String getQuitBannerImgName() { return quitBannerImgName; }
    public String getTextLine1() { return textLine1; }
    public void setTextLine1(String textLine1) { this.textLine1 = textLine1; }
    public String getTextLine2() { return textLine2; }
    public void setTextLine2(String textLine2) { this.textLine2 = textLine2; }
}
