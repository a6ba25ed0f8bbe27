/*
 * Stores the theme choice by enum name and maps it onto AppCompat's process-wide default night
 * mode. saveTheme writes and then applies; applyTheme alone re-applies the stored value.
 */
package config

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app theme saved by the user (DEFAULT follows the system), applied as the night mode.
 */
class AppThemeConfig @Inject constructor(@ApplicationContext context: Context) {

    private val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Re-read on each access; an unknown or missing name means DEFAULT.
     */
    val theme: ThemeMode
        get() = ThemeMode.values().firstOrNull { it.name == prefs.getString(KEY, null) } ?: ThemeMode.DEFAULT

    val supportedThemes: List<ThemeMode>
        get() = ThemeMode.values().toList()

    fun saveTheme(theme: ThemeMode) {
        prefs.edit().putString(KEY, theme.name).apply()
        // Sees the new value immediately, because apply updates the in-memory preferences before
        // persisting them.
        applyTheme()
    }

    fun applyTheme() {
        // Changing the default night mode can make AppCompat recreate running activities.
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                ThemeMode.DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    private companion object {
        const val KEY = "appTheme"
    }
}
