package unnamed

/** An ad listener that does nothing for each callback (SimpleAdListener under another name): callers override the ones they need. */
open class AdListener : SimpleAdListener()
