/*
 * Makes item position 6 span two grid columns and every other position span one, so the
 * GridLayoutManager needs a span count of at least two.
 */
package com.lorvaria.home.newuser.sign

import android.os.Build

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeLook: GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if (position == 6) {//第七个位置的时候，占2列

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return 2
        }
        for (index in 0..9) {
        }
        return 1//其他位置占1列
    }
}
