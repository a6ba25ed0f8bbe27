/*
 * Every conversion goes through ZoneId.systemDefault, so results follow the device time zone.
 */
package app.extensions

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Date checks and conversions in the device time zone.
 */
object DateHelper {

    /**
     * Strictly before the current millisecond, so a date equal to now is not past.
     */
    fun isPast(date: Date): Boolean = date.time < System.currentTimeMillis()

    fun isToday(date: Date): Boolean = toLocalDate(date) == LocalDate.now()

    /** Whole calendar days between the two dates, whichever comes first. */
    fun daysBetween(first: Date, second: Date): Int =
        abs(ChronoUnit.DAYS.between(toLocalDate(first), toLocalDate(second))).toInt()

    fun toDate(localDate: LocalDate): Date =
        Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant())

    fun toLocalDate(date: Date): LocalDate =
        date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    /** ISO day, e.g. 2024-07-01. */
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
