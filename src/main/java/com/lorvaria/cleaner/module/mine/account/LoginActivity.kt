/*
 * Hosts the login screen as an activity reachable through the ARouter path. It opens without a
 * transition animation, inflates a shared container layout and then calls initFragment, which
 * starts its work in a coroutine bound to the activity's lifecycle.
 */
package com.lorvaria.cleaner.module.mine.account

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.R
import kotlinx.coroutines.launch

@Route(path = "/mine_login/login")
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both the enter and exit animation resources makes the screen appear
        // without the default transition.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_common_container)
        initFragment()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun initFragment() {
        // Work launched in lifecycleScope is cancelled when the activity is destroyed, so it
        // cannot outlive the screen.
        lifecycleScope.launch {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }
}
