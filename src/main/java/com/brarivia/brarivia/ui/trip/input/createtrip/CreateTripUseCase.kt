/*
 * Creates a trip for the user that UserConfig holds at call time by forwarding to TripRepository.
 * It returns the repository's Single unchanged, so the caller picks the threads and subscribes.
 */
package com.brarivia.brarivia.ui.trip.input.createtrip

import booking2.TripRepository
import com.brarivia.brarivia.data.domain.trips.Trip
import config.UserConfig
import java.util.Date
import io.reactivex.Single

class CreateTripUseCase(
    private val userConfig: UserConfig,
    private val tripsRepository: TripRepository
) {

    fun createTrip(tripName: String, fromDate: Date?, toDate: Date?, guests: Int): Single<Trip> {
        return tripsRepository.createTrip(
            userConfig.user,
            tripName,
            fromDate,
            toDate,
            guests
        )
    }
}
