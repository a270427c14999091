package unnamed

/** Told when a home banner shows another page or changes its state. */
interface BannerListener {
    fun onBannerPageChanged(i: Int)

    fun onBannerStateChanged()
}
