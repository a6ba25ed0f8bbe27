/*
 * Defines the closed set of trip content events; each data variant carries the Trip it acts on, so
 * a when over TripContentEvent can be exhaustive without an else branch.
 */
package com.brarivia.brarivia.ui.trip.content

import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripRegion

sealed class TripContentEvent {
    /**
     * Singleton with no payload, so every use is the same instance.
     */
    object Idle : TripContentEvent()
    data class SearchRegion(val trip: Trip, val region: TripRegion) : TripContentEvent()
    data class ChangeGuests(val trip: Trip) : TripContentEvent()
    data class InviteFriends(val trip: Trip) : TripContentEvent()
    data class ChangeDates(val trip: Trip) : TripContentEvent()
    data class ShowTripDetails(val trip: Trip): TripContentEvent()
    /**
     * Carries the chosen offer alongside its trip.
     */
    data class ShowOffer(val trip: Trip, val offer: TripOffer): TripContentEvent()
    data class OpenSearch(val trip: Trip) : TripContentEvent()
    object Dismissed : TripContentEvent()
}
