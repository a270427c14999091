package com.lorvaria.cleaner.viewmodel

import androidx.lifecycle.ViewModel

/** The VIP purchase screen's state. [hasVip] is false until a purchase is confirmed. */
class VipDialogViewModel : ViewModel() {
    companion object {
        @JvmStatic
        var hasVip: Boolean = false
    }
}
