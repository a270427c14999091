package com.lorvaria.cleaner.base.fragment

import com.lorvaria.base.base.fragment.BaseFragment

/**
 * A home tab that loads its data the first time it is shown: [onLazyLoad] runs once, on the first resume
 * (a pager resumes only its current page) or when the home screen reports the tab visible after that.
 * [pageFrom] tells where the home screen was opened from.
 */
abstract class LazyAndroidXFragment : BaseFragment() {

    var pageFrom: String? = null

    private var lazyLoaded = false

    open fun onLazyLoad() {}

    open fun onFragmentVisible() {
        if (isResumed) {
            lazyLoad()
        }
    }

    open fun onFragmentInvisible() {}

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    private fun lazyLoad() {
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }
}
