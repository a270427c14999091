package unnamed

class ChainedTask(val next: Task?) : Task {
    override fun execute() {
        StatsReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
        DeviceUtils.setStateFlag(false)
        DeviceUtils.setStoredValue("")
        DeviceUtils.setSyncFlag(false)
        next?.execute()
    }
}
