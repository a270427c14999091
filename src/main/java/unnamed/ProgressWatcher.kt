package unnamed

/** Progress of a long task (a scan): its listener is told each step and the end. */
class ProgressWatcher {
    interface Listener {
        fun onProgressChanged(progress: Int)
        fun onFinished()
    }
}
