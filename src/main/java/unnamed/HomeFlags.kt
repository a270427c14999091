package unnamed

/** State of the home screen that other pages read: [pending] is cleared each time it comes to the front. */
object HomeFlags {
    @JvmStatic
    var pending = false
}
