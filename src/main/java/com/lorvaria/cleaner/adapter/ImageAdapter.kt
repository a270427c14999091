package com.lorvaria.cleaner.adapter

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The VIP page's banner: one drawable resource a page. */
class ImageAdapter(images: ArrayList<Int>) : BannerImageAdapter<Int>(images) {
    override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }
}
