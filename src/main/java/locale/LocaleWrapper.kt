/*
 * Returns a new context set to the locale, and also switches the JVM default locale for the whole
 * process.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Wraps a context so that its resources resolve strings, formats and layout direction in the
 * given locale instead of the device's.
 */
object LocaleWrapper {

    fun wrap(context: Context, locale: Locale): Context {
        // Also the default for formatters that take no locale (dates, numbers).
        Locale.setDefault(locale)
        // Works on a copy, so the configuration of the passed context stays unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
