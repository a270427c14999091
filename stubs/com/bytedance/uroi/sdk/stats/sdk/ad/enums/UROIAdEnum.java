// Stand-in for the UROI ad-statistics SDK's ad enums (ByteDance UROI, not served): the enum types an ad
// event names; no constants are used.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum Operate { }

    public enum ADN { }

    public enum UnionType { }

    public enum Channel { }
}
