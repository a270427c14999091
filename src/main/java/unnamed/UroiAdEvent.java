/*
 * Holds one ad event record for UROI statistics, built through the nested builder. Callers chain
 * setters on UroiAdEventBuilder, then build() copies every builder field into a new UroiAdEvent,
 * whose public fields and getters expose the values. Unset fields keep the builder's defaults:
 * string fields other than adId and placementId start as empty strings, and extras starts as an
 * empty map.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class UroiAdEvent {
   public String adId;
   public String placementId;
   public String appVersion;
   public UROIAdEnum.Operate operate;
   public String requestId;
   public String sessionId;
   public UROIAdEnum.ADN adn;
   public String sceneId;
   public UROIAdEnum.UnionType unionType;
   public String adCode;
   public UROIAdEnum.Channel channel;
   public String extraTag;
   public Boolean reportable;
   public Map<String, Object> extras;

   public UROIAdEnum.ADN getAdn() {
      return this.adn;
   }

   public String getPlacementId() {
      return this.placementId;
   }

   public String getRequestId() {
      return this.requestId;
   }

   public String getExtraTag() {
      return this.extraTag;
   }

   public String getSessionId() {
      return this.sessionId;
   }

   public String getAdId() {
      return this.adId;
   }

   public Map<String, Object> getExtras() {
      return this.extras;
   }

   public UROIAdEnum.UnionType getUnionType() {
      return this.unionType;
   }

   public String getAdCode() {
      return this.adCode;
   }

   public UROIAdEnum.Channel getChannel() {
      return this.channel;
   }

   public UROIAdEnum.Operate getOperate() {
      return this.operate;
   }

   public String getAppVersion() {
      return this.appVersion;
   }

   public String getSceneId() {
      return this.sceneId;
   }

   public Boolean getReportable() {
      return this.reportable;
   }

   /**
    * Copies field references, not contents, so the extras map is the same object the builder
    * holds, and later changes through either one show in both.
    */
   public UroiAdEvent(UroiAdEventBuilder builder) {
      this.adId = builder.adId;
      this.placementId = builder.placementId;
      this.appVersion = builder.appVersion;
      this.operate = builder.operate;
      this.requestId = builder.requestId;
      this.sessionId = builder.sessionId;
      this.adn = builder.adn;
      this.sceneId = builder.sceneId;
      this.unionType = builder.unionType;
      this.adCode = builder.adCode;
      this.channel = builder.channel;
      this.extraTag = builder.extraTag;
      this.reportable = builder.reportable;
      this.extras = builder.extras;
   }

   /**
    * Fields with a setter can be chained; requestId, sessionId, channel, extraTag and extras have
    * no setter here and are set by assigning the public field before build().
    */
   public static final class UroiAdEventBuilder {
      /**
       * adId, placementId, the enum fields and reportable have no default and stay null unless
       * set.
       */
      public String adId;
      public String placementId;
      public String appVersion = "";
      public UROIAdEnum.Operate operate;
      public String requestId = "";
      public String sessionId = "";
      public UROIAdEnum.ADN adn;
      public String sceneId = "";
      public UROIAdEnum.UnionType unionType;
      public String adCode = "";
      public UROIAdEnum.Channel channel;
      public String extraTag = "";
      public Boolean reportable;
      /**
       * A fresh map is made per builder, and every event built from the same builder shares it,
       * because build() passes it by reference.
       */
      public Map<String, Object> extras = new HashMap<>();

      public UroiAdEventBuilder setReportable(Boolean value) {
         this.reportable = value;
         return this;
      }

      public UroiAdEventBuilder setUnionType(UROIAdEnum.UnionType value) {
         this.unionType = value;
         return this;
      }

      public UroiAdEventBuilder setPlacementId(String value) {
         this.placementId = value;
         return this;
      }

      public UroiAdEventBuilder setSceneId(String value) {
         this.sceneId = value;
         return this;
      }

      /**
       * Can be called more than once; each call makes a new event from the builder's current
       * values.
       */
      public UroiAdEvent build() {
         return new UroiAdEvent(this);
      }

      public UroiAdEventBuilder setAdCode(String value) {
         this.adCode = value;
         return this;
      }

      public UroiAdEventBuilder setAdId(String value) {
         this.adId = value;
         return this;
      }

      public UroiAdEventBuilder setAdn(UROIAdEnum.ADN value) {
         this.adn = value;
         return this;
      }

      public UroiAdEventBuilder setOperate(UROIAdEnum.Operate value) {
         this.operate = value;
         return this;
      }

      public UroiAdEventBuilder setAppVersion(String value) {
         this.appVersion = value;
         return this;
      }
   }
}
