package com.lorvaria.home.data

import android.text.Spanned

/**
 * desc   : 首页中间功能
 */
data class HomeMiddleFeatureItem(
        var title: Spanned?,
        var msg: Spanned?,
        var icon: Int,
        var routerPath: String,
        var cleanable: Boolean
)
