// Stand-in for the ad SDK's hook run before the user signs out (com.xm.ark.adcore.logout.IBeforeLogoutHint).
package com.xm.ark.adcore.logout;

public interface IBeforeLogoutHint {
    void run();
}
