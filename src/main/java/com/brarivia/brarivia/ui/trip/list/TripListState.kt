/*
 * Holds the list screen's render states; trips defaults to empty, so only Success carries trips.
 */
package com.brarivia.brarivia.ui.trip.list

import com.brarivia.brarivia.data.domain.trips.Trip

sealed class TripListViewState {

    open val trips: List<Trip> = emptyList()

    enum class ErrorType {
        INTERNAL,
        NETWORK
    }

    object Loading : TripListViewState()

    data class Error(val errorType: ErrorType) : TripListViewState()

    data class Success(override val trips: List<Trip>) : TripListViewState()
}
