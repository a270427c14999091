/*
 * Binds ItemBean entries to home list rows with an icon, a title and a subtitle. Each field falls
 * back to a default when the bean or its value is null.
 */
package com.lorvaria.cleaner.nature.adapter

import android.os.Build
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.nature.bean.ItemBean

class NatureHomeAdapter protected constructor() : BaseQuickAdapter<ItemBean, BaseViewHolder>(0) {

    /**
     * Both parameters are nullable; with a null holder every safe call is skipped and nothing is
     * bound.
     */
    public override fun convert(holder: BaseViewHolder?, bean: ItemBean?) {
        // A null bean or icon shows R.drawable.ic_item_0, and null texts below become empty
        // strings.
        holder?.setImageResource(R.id.iv_icon,bean?.icon ?: R.drawable.ic_item_0)
        holder?.setText(R.id.tv_title, bean?.title ?: "")
        holder?.setText(R.id.tv_sub_title, bean?.subTitle ?: "")
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }


}
