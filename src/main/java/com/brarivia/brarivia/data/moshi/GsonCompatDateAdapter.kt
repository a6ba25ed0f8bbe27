/*
 * Reads and writes Date values marked GsonCompatDate. Reading tries a year-month-day pattern
 * first, then the default medium date-time format. It returns null if both fail or the string is
 * null. Writing always emits the year-month-day pattern. Both formatters are shared static
 * instances, so each use locks on the formatter.
 */
package com.brarivia.brarivia.data.moshi

import android.annotation.SuppressLint
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GsonCompatDateAdapter {

    companion object {
        @SuppressLint("ConstantLocale")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        private val dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
    }

    @GsonCompatDate
    @FromJson fun fromJson(value: String?): Date? = try {
        // DateFormat.parse may stop before the end of the text, so a date followed by a time can
        // match here and lose the time.
        value?.let { synchronized(dateFormat) { dateFormat.parse(it) } }
    } catch (e: Exception) {
        parseDateTime(value)
    }

    // Fallback for values that are not plain dates
    private fun parseDateTime(value: String?): Date? = value?.let {
        try {
            synchronized(dateTimeFormat) { dateTimeFormat.parse(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A time read through the fallback is dropped on write.
     */
    @ToJson fun toJson(@GsonCompatDate value: Date?): String? = value?.let { synchronized(dateFormat) { dateFormat.format(it) } }
}
