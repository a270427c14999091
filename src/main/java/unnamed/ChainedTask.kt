/*
 * Runs one link of a task chain: it reports an event, resets two device flags and a stored value,
 * then passes control to the next task if there is one.
 */
package unnamed

class ChainedTask(val next: Task?) : Task {
    override fun execute() {
        EventReporter3.report(StringDecoder.decode(""), StringDecoder.decode(""))
        DeviceUtils.setStateFlag(false)
        DeviceUtils.setStoredValue("")
        DeviceUtils.setSyncFlag(false)
        next?.execute()
    }
}
