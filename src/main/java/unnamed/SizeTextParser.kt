package unnamed

/** The leading number of a size text such as "12.5MB". */
object SizeTextParser {
    fun getNumberPart(text: String): String = SizeFormatter.format(text)
}
