/*
 * Fills the frame with a ViewPager2 and turns its pages on a timer. startLoop posts turn after
 * LOOP_MILLIS, and turn moves one page on and posts itself again while looping and autoScroll are
 * both set and there are at least two pages. stopLoop, setAutoScroll(false) and detaching from the
 * window each clear looping and drop the pending turn.
 */
package com.lorvaria.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The home tab's top banner: a pager of cards that turns to the next card every few seconds while it loops. */
class HomeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private var autoScroll = false
    private var looping = false

    private val turn = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            if (looping && autoScroll && count > 1) {
                // Wraps at the end: with 3 pages and page 2 showing, (2 + 1) % 3 gives page 0.
                pager.currentItem = (pager.currentItem + 1) % count
                postDelayed(this, LOOP_MILLIS)
            }
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAutoScroll(auto: Boolean) {
        autoScroll = auto
        if (!auto) stopLoop()
    }

    fun registerPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        pager.registerOnPageChangeCallback(callback)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        pager.adapter = adapter
    }

    fun startLoop() {
        // Drops any pending turn first, so calling startLoop twice does not queue two runnables
        // and turn pages twice as fast.
        removeCallbacks(turn)
        looping = true
        if (autoScroll) postDelayed(turn, LOOP_MILLIS)
    }

    fun stopLoop() {
        looping = false
        removeCallbacks(turn)
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    companion object {
        const val LOOP_MILLIS = 4000L
    }
}
