/*
 * A single-method callback, so a Kotlin lambda can serve as the listener.
 */
package themepicker

import com.brarivia.brarivia.data.domain.theme.Theme

/**
 * Told when the user taps a theme (e.g. "ski", "beach") in a theme list.
 */
fun interface ThemeListener {
    fun onThemeClick(theme: Theme)
}
