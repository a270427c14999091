/*
 * Routed activity that reads one string extra from its launching intent, prints it to standard
 * output after a resolved prefix, and then inflates its layout; it keeps no state and has no other
 * behavior.
 */
package com.lorvaria.cleaner.modular

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.R
import unnamed.StringResolver

@Route(path = "/clean/ModularUiActivity")
class ModularUiActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra's key comes from StringResolver; if the intent lacks that extra, source is
        // null and the printed line ends with the text "null".
        val source: String? = intent.getStringExtra(StringResolver.resolve(""))
        println(StringResolver.resolve("") + source)

        setContentView(R.layout.activity_modular_ui)

        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            // code to eat roast chicken
            println("code to eat roast chicken")
        }
    }

}
