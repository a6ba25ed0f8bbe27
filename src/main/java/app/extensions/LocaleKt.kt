package app.extensions

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The first locale of the current configuration, falling back to the JVM default.
 */
fun Context.currentLocale(): Locale =
    ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
