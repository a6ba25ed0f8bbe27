/*
 * Success callback for like toggles; writes one fixed debug line and ignores the Boolean it
 * receives.
 */
package com.brarivia.brarivia.ui.trip.content

import android.util.Log

internal object LikeToggleLogger : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        Log.d("TripContentViewModel", "Offer like toggled")
    }
}
