package unnamed

/** Whether one of the home pop-ups is on screen. */
class PopupState private constructor() {
    @Volatile
    private var showing = false

    fun isShowing(): Boolean = showing

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    companion object {
        private val INSTANCE = PopupState()

        @JvmStatic
        fun getInstance(): PopupState = INSTANCE
    }
}
