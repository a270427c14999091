package com.lorvaria.cleaner.view.dialog

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R

/** Tells that paying needs WeChat, which is not installed. */
class NoInstallWechatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_install_wechat)
        findViewById<Button>(R.id.btn_no_wechat_ok).setOnClickListener { finish() }
    }
}
