package unnamed

/**
 * One step of a chain of start-up tasks: [start] does this step's work, then [proceed] starts the
 * step bound after it with [bind].
 */
abstract class TaskHandler {
    private var next: TaskHandler? = null

    fun bind(next: TaskHandler): TaskHandler {
        this.next = next
        return next
    }

    abstract fun start()

    protected fun proceed() {
        next?.start()
    }
}
