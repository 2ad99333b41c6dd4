package expiration

import common.DateUtils
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/*
 * An entry's expiration date (yyyyMMdd, see common.DateUtils) as the entry screen shows it.
 * dateFormat is the index of the stored date format (app.settings.DateFormatType).
 */

private fun Int.toExpirationDate(): LocalDate =
    LocalDate.of(DateUtils.getYear(this), DateUtils.getMonth(this), DateUtils.getDay(this))

/**
 * How long until the date: "12 days left", "1 day left", "Expires today" or "Expired".
 */
fun Int.formatDaysLeft(dateFormat: Int): String {
    val days = ChronoUnit.DAYS.between(LocalDate.now(), toExpirationDate())
    return when {
        days > 1 -> "$days days left"
        days == 1L -> "1 day left"
        days == 0L -> "Expires today"
        else -> "Expired"
    }
}

/**
 * The date itself in the stored date format, e.g. 31-12-2026.
 */
fun Int.formatExpirationDate(dateFormat: Int): String =
    toExpirationDate().format(DateUtils.formatter(dateFormat.toString()))
