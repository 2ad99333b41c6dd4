package app.settings

/**
 * Date format types supported by the app.
 */
enum class DateFormatType(val label: String) {
    DEFAULT("DD-MM-YYYY"),
    USA("MM-DD-YYYY"),      // USA
    ISO("YYYY-MM-DD");      // China, Japan, South Korea

    val index: Int
        get() = when (this) {
            DEFAULT -> 0
            USA -> 1
            ISO -> 2
        }

    companion object
}
