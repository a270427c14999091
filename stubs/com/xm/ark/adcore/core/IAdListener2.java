// Stand-in for the ad SDK's ad listener with error details (ad SDK, not served).
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

public interface IAdListener2 extends IAdListener {
    void onAdShowFailed(ErrorInfo errorInfo);
}
