/*
 * Renders a fixed seven-cell weekly sign-in strip in a RecyclerView, marking each cell as signed
 * or unsigned from a running day count. Callers pass the total and a flag to setSignData, which
 * works out which week is shown and refreshes the list. bindItem then compares each position with
 * the signed days that fall in that week. The last cell has its own view type and layout, chosen
 * in getItemViewType and inflated in createItemHolder.
 */
package com.lorvaria.home.newuser.sign

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.home.R
import unnamed.StringResolver

class SignInAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cumulative signed-day count. bindItem subtracts weekIndex * 7 from it to get the number of
     * signed cells in the shown week.
     */
    var totalDays = 0
    /**
     * Zero-based index of the week shown, derived in setSignData.
     */
    var weekIndex = 0
    var signFlag = 0


    /**
     * The seventh cell (position 6) gets type 2, so createItemHolder inflates the end layout for
     * it. Positions 0 to 5 share type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 6) 2 else 1
    }

    fun bindItem(holder: viewHolder, position: Int) {
        //如果是当周的情况, 就只算今天之前的
        val currentWeekNeedSignDays = totalDays - weekIndex * 7

        //如果当前 小于 当前周未签到的数量, 都是已经签了的
        if (position <= currentWeekNeedSignDays - 1) {
            // Signed branch. For example, totalDays 9 gives weekIndex 1 and 2 signed days, so
            // positions 0 and 1 land here.
            holder.signDrawView.visibility = View.VISIBLE
            holder.backgroundView.setImageResource(R.drawable.icon_signpacket_sign)
            holder.topTransparentText.visibility = View.VISIBLE
            holder.numberText.visibility = View.VISIBLE
            holder.unitText.visibility = View.VISIBLE
            // The colour comes from the resolver and falls back to opaque white when the resolver
            // returns an empty string.
            holder.numberText.setTextColor(Color.parseColor(StringResolver.resolve("").ifEmpty { "#FFFFFFFF" }))
            holder.unitText.setTextColor(Color.parseColor(StringResolver.resolve("").ifEmpty { "#FFFFFFFF" }))
        } else {   //如果等于当前是未签的
            // Position 6 keeps the background from its own layout when it is unsigned.
            if (position < 6) {
                holder.backgroundView.setImageResource(R.drawable.icon_signpacket_no_sign)
            }
            holder.signDrawView.visibility = View.GONE
            holder.topTransparentText.visibility = View.GONE
            holder.numberText.setTextColor(Color.parseColor(StringResolver.resolve("").ifEmpty { "#FFC62828" }))
            holder.unitText.setTextColor(Color.parseColor(StringResolver.resolve("").ifEmpty { "#FFC62828" }))
        }
        holder.topText.text = (position + 1).toString()
        // Each position takes its amount text from the resolver. Only positions 0 to 6 reach this,
        // because getItemCount is 7.
        when (position) {
            0 -> holder.numberText.text = StringResolver.resolve("")
            1 -> holder.numberText.text = StringResolver.resolve("")
            2 -> holder.numberText.text = StringResolver.resolve("")
            3 -> holder.numberText.text = StringResolver.resolve("")
            4 -> holder.numberText.text = StringResolver.resolve("")
            5 -> holder.numberText.text = StringResolver.resolve("")
            6 -> holder.numberText.text = StringResolver.resolve("")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemHolder only returns viewHolder.
        bindItem(holder as viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): viewHolder {
        if (viewType == 2) {
            return viewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_sign_in_end, parent, false))
        }
        return viewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_sign_in, parent, false))
    }

    override fun getItemCount(): Int = 7


    inner class viewHolder : RecyclerView.ViewHolder {
        var backgroundView: ImageView
        var topText: TextView
        var topTransparentText: TextView
        var numberText: TextView //数量
        var unitText: TextView //单位
        var signDrawView: ImageView
        
        /**
         * Looks up each child view once, so bindItem reuses the references.
         */
        constructor(itemView: View) : super(itemView) {
            numberText = itemView.findViewById(R.id.tv_num)
            signDrawView = itemView.findViewById(R.id.iv_sign_in_draw)
            backgroundView = itemView.findViewById(R.id.iv_bg)
            topText = itemView.findViewById(R.id.tv_top)
            topTransparentText = itemView.findViewById(R.id.iv_top_transparent)
            unitText = itemView.findViewById(R.id.tv_num_unit)
        }

    }
    
    fun setSignData(totalDays: Int, signFlag: Int) {
        this.totalDays = totalDays
        // Integer division gives the zero-based week. For example, 9 days gives week 1.
        this.weekIndex = totalDays / 7
        this.signFlag = signFlag
        // With flag 1 and a nonzero multiple of 7, the completed week stays shown. For example, 14
        // days gives weekIndex 1 and 7 signed cells. Any other flag shows week 2 with none signed.
        if (signFlag == 1) {
            if (weekIndex >= 1) {
                if (totalDays % 7 == 0) {
                    weekIndex--
                }
            }
        }
        // Rebinds all cells, since any of them may change state.
        notifyDataSetChanged()
    }
}
