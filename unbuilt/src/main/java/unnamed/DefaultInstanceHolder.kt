package unnamed

object DefaultInstanceHolder
