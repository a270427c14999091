// Stand-in for the ad SDK's WeChat callback page (com.xm.ark commonsdk WXEntryActivity): like the Umeng
// callback page, it hands WeChat's intent to the OpenSDK and closes. Payment isn't served: a pay answer counts as unpaid.
package com.xm.ark.support.commonsdk.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
