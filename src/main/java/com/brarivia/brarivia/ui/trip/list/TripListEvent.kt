/*
 * Sealed set of one-shot actions the trip list view model emits for navigation, dialogs, trip
 * options and the removal snackbar; variants with a trip carry their target trip.
 */
package com.brarivia.brarivia.ui.trip.list

import com.brarivia.brarivia.data.domain.trips.Trip

sealed class TripListEvent {

    object OpenCreateTrip : TripListEvent()

    object RequestTripName : TripListEvent()

    data class OpenTrip(val trip: Trip) : TripListEvent()

    data class RenameTrip(val trip: Trip) : TripListEvent()

    object CreateTrip : TripListEvent()

    data class ShowJoinTripDialog(val trip: Trip) : TripListEvent()

    data class ShowTripOptions(val trip: Trip) : TripListEvent()

    data class UntoTripRemovalSnackBar(val trip: Trip) : TripListEvent()
}
