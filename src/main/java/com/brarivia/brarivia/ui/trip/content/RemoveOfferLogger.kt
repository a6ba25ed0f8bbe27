/*
 * Completion callback for offer removal; writes one fixed debug log line.
 */
package com.brarivia.brarivia.ui.trip.content

import android.util.Log

internal object RemoveOfferLogger :
    () -> Unit {

    override fun invoke() {
        Log.d("TripContentViewModel", "Removed  offer")
    }
}
