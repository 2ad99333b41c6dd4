package app.settings

/**
 * Selectable timer intervals in minutes, each with a display label.
 */
enum class TimerInterval(val minutes: Int, val label: String) {
    TWO(2, "2 minutes"),
    FIVE(5, "5 minutes"),
    TEN(10, "10 minutes");

    companion object {
        /**
         * Unknown minute values, such as 3, fall back to FIVE.
         */
        fun fromMinutes(minutes: Int): TimerInterval = entries.find { it.minutes == minutes } ?: FIVE
    }
}
