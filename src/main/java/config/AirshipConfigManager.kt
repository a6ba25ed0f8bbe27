/*
 * Persists the chosen Airship environment by enum name under its own key. It uses the
 * package-named preferences file that AppThemeConfig and Config also use.
 */
package config

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The Airship environment chosen in the developer console; LIVE until another one is saved.
 */
class AirshipConfigManager @Inject constructor(@ApplicationContext context: Context) {

    private val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Read fresh on every get. A stored name that matches no constant, or no stored name at all,
     * gives LIVE.
     */
    var environment: AirshipEnvironment
        get() = AirshipEnvironment.values().firstOrNull { it.name == prefs.getString(KEY, null) }
            ?: AirshipEnvironment.LIVE
        set(value) {
            // apply writes to disk asynchronously, but later reads in the same process see the new
            // value at once.
            prefs.edit().putString(KEY, value.name).apply()
        }

    private companion object {
        const val KEY = "airshipEnvironment"
    }
}
