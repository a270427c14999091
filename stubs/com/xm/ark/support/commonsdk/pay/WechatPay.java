// Stand-in for WeChat pay (through the ad SDK's common module; the pay service can't be had here).
// It answers unpaid. Only a test's own call to setAnswerForTest may make it answer paid.
package com.xm.ark.support.commonsdk.pay;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WechatPay {

    private static volatile boolean answerPaid = false;

    private WechatPay() {
    }

    /** Pays [commodityId]; [onResult] gets whether it was paid. */
    public static void pay(Activity activity, String commodityId, Function1<Boolean, Unit> onResult) {
        onResult.invoke(answerPaid);
    }

    /** For tests only: the answer the next payments give. */
    public static void setAnswerForTest(boolean paid) {
        answerPaid = paid;
    }
}
