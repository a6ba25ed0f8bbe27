/*
 * Every public call goes through parse, which builds a fresh non-lenient SimpleDateFormat each
 * time, so no formatter is shared between threads.
 */
package app.avatar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/**
 * Reads the dates the backend and links carry: days as yyyy-MM-dd, times as ISO 8601 (e.g.
 * 2025-05-01T10:00:00Z). Missing or unreadable text gives null.
 */
object DateParser {

    fun parseDate(value: String?): Date? = parse(value, "yyyy-MM-dd")

    /**
     * Whole seconds are tried first, then milliseconds, then a bare day:
     * "2025-05-01T10:00:00.250+02:00" fails the first pattern at the dot and matches the second.
     */
    fun parseDateTime(value: String?): Date? =
        parse(value, "yyyy-MM-dd'T'HH:mm:ssXXX") ?: parse(value, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") ?: parseDate(value)

    /** Calendar days from [from] to [to] in the device time zone; negative when [to] is earlier. */
    fun daysBetween(from: Date, to: Date): Int {
        val zone = ZoneId.systemDefault()
        // Local dates are compared, not elapsed hours: 23:00 to 01:00 the next day counts as 1.
        return ChronoUnit.DAYS.between(from.toInstant().atZone(zone).toLocalDate(), to.toInstant().atZone(zone).toLocalDate()).toInt()
    }

    private fun parse(value: String?, pattern: String): Date? {
        if (value.isNullOrBlank()) return null
        // Non-lenient parsing rejects out-of-range fields, so "2025-02-30" gives null instead of
        // rolling into March.
        val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
        return try {
            format.parse(value.trim())
        } catch (e: ParseException) {
            null
        }
    }
}
