/*
 * Completion callback for trip loading; writes one fixed debug log line.
 */
package com.brarivia.brarivia.ui.trip.content

import android.util.Log

internal object LogLoadCompleted :
    () -> Unit {

    override fun invoke() {
        Log.d("TripContentViewModel", "Completed loading trip")
    }
}
