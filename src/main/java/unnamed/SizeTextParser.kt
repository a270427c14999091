package unnamed

/** The leading number of a size text such as "12.5MB". */
object SizeTextParser {
    private val number = Regex("^\\s*[0-9]+(\\.[0-9]+)?")

    fun getNumberPart(text: String): String = number.find(text)?.value?.trim() ?: ""
}
