/*
 * Inherits everything from the SDK's WXEntryActivity, but calls overridePendingTransition(0, 0) so
 * the screen closes with no exit animation.
 */
package com.selbero.server.ctsbald.wxapi;

public class WXPayEntryActivity extends com.xm.ark.support.commonsdk.wxapi.WXEntryActivity {
    @Override
    public void finish() {
        overridePendingTransition(0, 0);
        super.finish();
    }
}
