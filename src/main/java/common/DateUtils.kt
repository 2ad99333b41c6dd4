package common

import app.settings.DateFormatDetector
import app.settings.DateFormatType
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Dates as the app stores and shows them. An entry's expiration date is stored as one Int,
 * yyyyMMdd (31 December 2026 is 20261231; 0 means none); month is one-based.
 */
object DateUtils {
    fun toExpiration(year: Int, month: Int, day: Int): Int = year * 10000 + month * 100 + day

    fun getYear(expiration: Int): Int = expiration / 10000

    fun getMonth(expiration: Int): Int = expiration / 100 % 100

    fun getDay(expiration: Int): Int = expiration % 100

    fun fromMillis(millis: Long, zone: ZoneId): ZonedDateTime = Instant.ofEpochMilli(millis).atZone(zone)

    /**
     * Formats time in zone with the date format stored in the settings (its index as text).
     */
    fun format(time: ZonedDateTime, dateFormat: String?, zone: ZoneId): String =
        time.withZoneSameInstant(zone).format(formatter(dateFormat))

    fun formatter(dateFormat: String?): DateTimeFormatter =
        DateTimeFormatter.ofPattern(
            when (DateFormatDetector.fromIndex(dateFormat?.toIntOrNull() ?: 0)) {
                DateFormatType.DEFAULT -> "dd-MM-yyyy"
                DateFormatType.USA -> "MM-dd-yyyy"
                DateFormatType.ISO -> "yyyy-MM-dd"
            }
        )
}
