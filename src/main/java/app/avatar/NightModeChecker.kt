/*
 * Reads the night bits of the resources' current uiMode on every call; nothing is cached.
 */
package app.avatar

import android.content.Context
import android.content.res.Configuration

/**
 * Tells whether the given context currently draws in night (dark) mode.
 */
object NightModeChecker {

    /**
     * Infix and binds tighter than ==, so the mask is applied before comparing.
     */
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}
