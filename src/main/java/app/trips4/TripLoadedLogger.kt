/*
 * Logs a debug line when a background trip refresh completes.
 */
package app.trips4

import android.util.Log

internal object TripLoadedLogger : () -> Unit {
    override fun invoke() {
        Log.d("GetTripsService", "Loaded trip")
    }
}
