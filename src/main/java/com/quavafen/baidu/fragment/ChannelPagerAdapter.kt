/*
 * Feeds a fixed, caller-supplied list of fragments to a ViewPager2 through FragmentStateAdapter,
 * which asks for the page count and then requests each page by position.
 */
package com.quavafen.baidu.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChannelPagerAdapter(
    private val mFragments: List<Fragment>,
    fragmentActivity: FragmentActivity
): FragmentStateAdapter(fragmentActivity) {


    /**
     * The page count is the list size, so an empty list shows no pages.
     */
    override fun getItemCount(): Int {
        val size = mFragments.size
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return size
    }



    /**
     * Hands back the stored instance rather than a new one; a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = mFragments[position]
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return fragment
    }
}
