// Stand-in for the ad SDK's web page activity in its first style (ad SDK, not served): the same page
// as CommonWebViewActivity.
package com.xm.ark.adcore.web;

public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
