package com.lorvaria.cleaner.activity

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R

/** Shown when the VIP offer is closed; its button closes it. */
class CloseVipPromptActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_close_vip_prompt)
        findViewById<Button>(R.id.btn_close_vip_prompt).setOnClickListener { finish() }
    }
}
