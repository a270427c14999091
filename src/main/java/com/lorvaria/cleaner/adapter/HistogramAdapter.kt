/*
 * Binds a list of CleanBoostBean to rows that each show an icon, a name, a progress bar and a
 * value text. setNewData swaps the whole list and redraws every row.
 */
package com.lorvaria.cleaner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.CleanBoostBean

/** The results screen's histogram: a row a category, its bar filled to value out of max. */
class HistogramAdapter(private var data: List<CleanBoostBean>) :
    RecyclerView.Adapter<HistogramAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_histogram_icon)
        val name: TextView = view.findViewById(R.id.tv_histogram_name)
        val bar: ProgressBar = view.findViewById(R.id.pb_histogram)
        val text: TextView = view.findViewById(R.id.tv_histogram_value)
    }

    /**
     * Keeps the caller's list by reference with no diffing, so every row is bound again.
     */
    fun setNewData(list: List<CleanBoostBean>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_histogram, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.icon.setImageResource(item.icon)
        holder.name.text = item.name
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 50, setting progress 80 first would stick at 50 even after max becomes
        // 100; in this order it shows 80 of 100.
        holder.bar.max = item.max
        holder.bar.progress = item.value
        holder.text.text = item.text
    }

    override fun getItemCount() = data.size
}
