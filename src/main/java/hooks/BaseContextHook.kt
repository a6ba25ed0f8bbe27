/*
 * A no-op returning Unit; JvmStatic lets Java call it as BaseContextHook.apply(app).
 */
package hooks

import android.app.Application

/**
 * Called by the application right after its base context is attached; no extra set-up is needed
 * there in this build.
 */
object BaseContextHook {

    @JvmStatic
    fun apply(application: Application) = Unit
}
