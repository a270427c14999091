package com.lorvaria.cleaner.home.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.defianttech.diskdiggerpro.R
import unnamed.LoadListener
import unnamed.LoadResult

/** The home screen's loading animation, shown until the tabs are in; tells its listeners when it has loaded. */
class HomeLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    fun addLoadListener(listener: LoadListener) {
        addLottieOnCompositionLoadedListener { composition -> listener.onLoaded(LoadResult(composition)) }
    }

    fun startLoading() {
        setAnimation(R.raw.home_loading)
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }
}
