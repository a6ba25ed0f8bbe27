/*
 * A lazily built singleton wrapping one BackendConfigManager; baseUrl asks that manager on every
 * call.
 */
package app.config

import android.content.Context
import com.brarivia.brarivia.HoliApplication
import config.BackendConfigManager
import config.BackendConfigStore

/**
 * Process-wide view of the backend the app talks to, for code that has no BackendConfigManager
 * injected; it reads the environment stored in the same preferences as the injected manager.
 */
class CalendarComponent private constructor(private val backendConfigManager: BackendConfigManager) {

    /** Base URL of the current backend environment, e.g. for static images. */
    fun baseUrl(): String = backendConfigManager.getBackendConfig().baseUrl

    companion object {
        /**
         * Volatile makes a finished instance visible to threads that read it outside the lock.
         */
        @Volatile
        private var instance: CalendarComponent? = null

        /** Built on first use from the application's default preferences. */
        @JvmStatic
        fun getInstance(): CalendarComponent = instance ?: synchronized(this) {
            // Checked again inside the lock, so two threads racing past the first check build only
            // one instance.
            instance ?: run {
                val context: Context = HoliApplication.getInstance()
                // Preferences file named after the package, private to the app.
                val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                CalendarComponent(BackendConfigManager(BackendConfigStore(preferences)))
            }.also { instance = it }
        }
    }
}
