/*
 * Loads each image path in a recent-file entry as a rounded, centre-cropped thumbnail with Glide.
 * convert turns the string item into a File and passes it to loadThumbnail.
 */
package com.lorvaria.cleaner.nature.adapter

import android.os.Build
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.R
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

/**
 * Each entry in images is a filesystem path.
 */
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
        // The 10dp radius is converted to pixels with a margin of 0, so all four corners are
        // rounded.
        val transformation = RoundedCornersTransformation(DensityUtils.dpToPx(10f), 0,RoundedCornersTransformation.CornerType.ALL)
        // CenterCrop runs before the corner transformation, so the rounding applies to the cropped
        // bounds. The same drawable serves as placeholder and error image, and dontAnimate skips
        // the fade-in.
        Glide.with(rivImageThumbnail.context).load(file).apply(RequestOptions().placeholder(R.drawable.ic_zfile_other).error(R.drawable.ic_zfile_other).dontAnimate()
            .transform(CenterCrop(), transformation))
            .into(rivImageThumbnail)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
