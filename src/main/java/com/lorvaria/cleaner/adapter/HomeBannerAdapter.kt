/*
 * Binds the banner's cards from a shared list of HomeBannerItem. A count card shows fixed texts,
 * and a clean card shows texts for its scan state, with the icon spinning while the scan runs.
 * shown tracks the cards on screen and running tracks whether the tab allows animation. animate
 * checks both together with the card's state on every bind and attach, and resume and stop apply
 * it to all shown cards. updateScanState changes the clean items in place and rebinds them, which
 * starts or stops their spin.
 */
package com.lorvaria.cleaner.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.data.HomeBannerItem
import com.lorvaria.home.R

/**
 * The cards of the counting tab's top banner: the camera count card, and the junk clean card that shows the
 * scan state (1 scanning, 2 junk found, 3 clean). A tap on a card is passed on with the card's position.
 */
class HomeBannerAdapter(
    private val items: ArrayList<HomeBannerItem>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<HomeBannerAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Holders now attached to the window; resume and stop reach only these, and a detached card is
     * checked again when it is attached.
     */
    private val shown = mutableSetOf<Holder>()
    /**
     * False between stop and resume, so a bind or attach during that time keeps the icon still.
     */
    private var running = true

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_banner_icon)
        val title: TextView = view.findViewById(R.id.tv_banner_title)
        val tip: TextView = view.findViewById(R.id.tv_banner_tip)
        val action: TextView = view.findViewById(R.id.tv_banner_action)
        /**
         * Each holder owns its animator, which turns the icon a full circle every 1200 ms until
         * cancelled.
         */
        val spin: ObjectAnimator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every type inflates the same layout; distinct types only keep RecyclerView from reusing a
     * holder across card kinds.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val res = holder.itemView.resources
        // Any banner type other than BANNER_COUNT is drawn as the clean card.
        if (item.bannerType == HomeBannerItem.BANNER_COUNT) {
            holder.icon.setImageResource(R.drawable.counting_ic_banner_count)
            holder.title.text = res.getString(R.string.counting_banner_count_title)
            holder.tip.text = res.getString(R.string.counting_banner_count_tip)
            holder.action.text = res.getString(R.string.counting_banner_count_action)
        } else {
            holder.icon.setImageResource(R.drawable.counting_ic_banner_clean)
            // State 1 and any state other than 2 or 3 fall to the scanning branch.
            when (item.state) {
                2 -> {
                    // Joins the number and its unit, for example "120" and "MB" give "120MB"; a
                    // null part adds nothing.
                    holder.title.text = (item.fileSize ?: "") + (item.fileSizeUnit ?: "")
                    holder.tip.text = res.getString(R.string.counting_banner_junk_tip)
                    holder.action.text = res.getString(R.string.counting_banner_clean_action)
                }
                3 -> {
                    holder.title.text = res.getString(R.string.counting_banner_clean_done)
                    holder.tip.text = res.getString(R.string.counting_banner_clean_tip)
                    holder.action.text = res.getString(R.string.counting_banner_rescan)
                }
                else -> {
                    holder.title.text = res.getString(R.string.counting_banner_scanning)
                    // While scanning, fileSize alone fills the tip line and the unit is not shown.
                    holder.tip.text = item.fileSize ?: ""
                    holder.action.text = res.getString(R.string.counting_banner_scanning_action)
                }
            }
        }
        // The position is read at click time, so a moved card reports where it is now; a removed
        // card can report NO_POSITION (-1).
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
        // A rebind can change the state, for example from 1 to 2, so the spin is checked again
        // here.
        animate(holder)
    }

    /**
     * Re-adds the card and resumes its spin if it is still due.
     */
    override fun onViewAttachedToWindow(holder: Holder) {
        shown.add(holder)
        animate(holder)
    }

    /**
     * Cards off screen stop spinning and leave the resume and stop walks.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        shown.remove(holder)
        holder.spin.cancel()
    }

    /** Shows the clean card in [state], with [size] (the number of the junk size) and its [unit]. */
    fun updateScanState(state: Int, size: String, unit: String) {
        // Changes the items in the list the caller passed in and rebinds each clean card; count
        // cards are left as they are.
        items.forEachIndexed { i, item ->
            if (item.bannerType == HomeBannerItem.BANNER_CLEAN) {
                item.state = state
                item.fileSize = size
                item.fileSizeUnit = unit
                notifyItemChanged(i)
            }
        }
    }

    /** Starts the scanning animation again when the tab comes back. */
    fun resume() {
        running = true
        shown.forEach { animate(it) }
    }

    /** Stops the animations while the tab is not seen. */
    fun stop() {
        running = false
        shown.forEach { it.spin.cancel() }
    }

    private fun animate(holder: Holder) {
        val position = holder.bindingAdapterPosition
        val item = items.getOrNull(position)
        // Spins only while running, for a card with a valid position (getOrNull turns -1 into
        // null), of clean type, in a state other than 2 or 3. For example, state 1 spins and state
        // 3 stops.
        val spinning = running && item != null && item.bannerType == HomeBannerItem.BANNER_CLEAN && item.state != 2 && item.state != 3
        // The isStarted check keeps repeated calls from restarting a turn halfway.
        if (spinning && !holder.spin.isStarted) holder.spin.start()
        if (!spinning) {
            holder.spin.cancel()
            // Cancelling leaves the icon at whatever angle it reached, so it is set upright again.
            holder.icon.rotation = 0f
        }
    }
}
