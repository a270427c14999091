package com.lorvaria.cleaner.nature.adapter

import android.os.Build
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.R
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.DensityUtil
import unnamed.m5
import unnamed.oO00oO0
import unnamed.r2

class RecentImageFileAdapter(val images: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recent_image_file, images) {
    public override fun convert(holder: BaseViewHolder, item: String) {
        val rivImage = holder.getView<ImageView>(R.id.riv_image)
        loadThumbnail(rivImage, File(item))
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun loadThumbnail(rivImageThumbnail: ImageView,  file: File) {
        val transformation = RoundedCornersTransformation(DensityUtil.dpToPx(10), 0,RoundedCornersTransformation.CornerType.ALL)
        oO00oO0.oooOoooO(rivImageThumbnail.context).o0O0Oo(file).o0OO0O0_2(m5().oOO000oo(R.drawable.ic_zfile_other).oO0Oo00o(R.drawable.ic_zfile_other).o0OoOOO0()
            .o0000OOO(r2(), transformation))
            .o0OOo0O(rivImageThumbnail)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
