package app.util

import java.util.Calendar
import java.util.TimeZone

/** The current date and time in the zone zoneId (e.g. "Europe/London"). */
fun nowInZone(zoneId: String): Calendar = Calendar.getInstance(TimeZone.getTimeZone(zoneId))

/** The year before the one that date falls in, counted in the zone zoneId. */
fun previousYear(date: Calendar, zoneId: String): Int {
    val inZone = Calendar.getInstance(TimeZone.getTimeZone(zoneId))
    inZone.timeInMillis = date.timeInMillis
    return inZone.get(Calendar.YEAR) - 1
}
