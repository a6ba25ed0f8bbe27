/*
 * Stores the type by enum name in the SharedPreferences passed in and reads it back on every
 * access.
 */
package config

import android.content.SharedPreferences

/**
 * Keeps the chosen backend environment type; LIVE until another one is stored.
 */
class BackendConfigStore(private val prefs: SharedPreferences) {

    /**
     * A missing key and a name no longer present in Type both fall back to LIVE.
     */
    var type: BackendEnvironment.Type
        get() = prefs.getString(KEY, null)
            ?.let { name -> BackendEnvironment.Type.values().firstOrNull { it.name == name } }
            ?: BackendEnvironment.Type.LIVE
        set(value) {
            prefs.edit().putString(KEY, value.name).apply()
        }

    private companion object {
        const val KEY = "backendEnvironment"
    }
}
