/*
 * Writes SearchBackendDate-marked dates as year-month-day strings and rejects reading them with
 * UnsupportedOperationException.
 */
package com.brarivia.brarivia.data.moshi

import android.annotation.SuppressLint
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchBackendDateAdapter {

    companion object {
        @SuppressLint("ConstantLocale")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    @SearchBackendDate
    @FromJson fun fromJson(value: String?): Date? = throw UnsupportedOperationException("@SearchBackendDate should not be used for deserialization.") // We don't read dates from the search backend.

    /**
     * The shared formatter is locked while formatting; a null date gives null.
     */
    @ToJson fun toJson(@SearchBackendDate value: Date?): String? = value?.let { synchronized(dateFormat) { dateFormat.format(it) } }
}
