/*
 * The one-shot events the trip details view model emits. The fragment maps each one to a navigator
 * call, and the trip-carrying cases hand the current trip along.
 */
package com.brarivia.brarivia.ui.trip.details

import com.brarivia.brarivia.data.domain.trips.Trip

sealed class TripDetailsEvent {
    object TripUpdated : TripDetailsEvent()
    data class ChangeUserName(val userName: String) : TripDetailsEvent()
    data class InviteFriends(val trip: Trip) : TripDetailsEvent()
    data class ChangeDates(val trip: Trip) : TripDetailsEvent()
    data class ChangeGuests(val trip: Trip) : TripDetailsEvent()
    data class RenameTrip(val trip: Trip) : TripDetailsEvent()
    object NavigateBack : TripDetailsEvent()
}
