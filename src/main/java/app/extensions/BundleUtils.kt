/*
 * These helpers store a Date as its epoch milliseconds and read it back as a new Date.
 * Bundle.getDate delegates to BundleUtils.getDate, whose JvmOverloads also gives Java callers a
 * two-argument form.
 */
package app.extensions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import java.util.Date

/**
 * Dates are passed in bundles as epoch milliseconds.
 */
object BundleUtils {

    /** The date stored under [key], or [default] when it is missing or null. */
    @JvmStatic
    @JvmOverloads
    @Suppress("DEPRECATION")
    fun getDate(bundle: Bundle, key: String, default: Date? = null): Date? =
        (bundle.get(key) as? Long)?.let(::Date) ?: default
}

fun Bundle.getDate(key: String, default: Date? = null): Date? = BundleUtils.getDate(this, key, default)

/**
 * Takes no default: a missing key gives null.
 */
fun SavedStateHandle.getDate(key: String): Date? = get<Long>(key)?.let(::Date)

/** Stores [date] under [key] as epoch milliseconds; a null date stores nothing. */
fun Bundle.putDate(key: String, date: Date?) {
    if (date != null) putLong(key, date.time)
}
