package app.settings

/**
 * Lists the theme choices with their display labels and fixed indexes. AppPreferences stores the
 * index in dayNightMode.
 */
enum class ThemeMode(val label: String) {
    DAY("Day mode"),
    NIGHT("Night mode"),
    SYSTEM("System default");

    /**
     * Written out by hand, so the stored numbers do not follow declaration order.
     */
    val index: Int
        get() = when (this) {
            DAY -> 0
            NIGHT -> 1
            SYSTEM -> 2
        }

    companion object {
        /**
         * Only exact label matches resolve, and any other text throws.
         */
        @Throws(UnsupportedOperationException::class)
        fun fromLabel(text: String): ThemeMode =
            entries.firstOrNull { it.label == text }
                ?: throw UnsupportedOperationException("Can't find such sort type: $text")
    }
}
