/*
 * Implements the ad core's pre-logout hook: each run records a logout through LogoutStats using a
 * resolved string.
 */
package com.lorvaria.cleaner.scenead

import com.xm.ark.adcore.logout.IBeforeLogoutHint

import unnamed.LogoutStats.recordLogout
import unnamed.StringResolver.resolve

class BeforeLogoutHint : IBeforeLogoutHint {
    override fun run() {
        recordLogout(resolve(""))
        if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }
}
