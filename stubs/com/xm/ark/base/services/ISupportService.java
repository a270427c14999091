// Stand-in for the ad SDK's "support" module service (com.xm.ark, not served); its module is absent.
package com.xm.ark.base.services;

public interface ISupportService {

    /** What the SDK answers when the support module is not in the app. */
    class EmptyService implements ISupportService {
    }
}
