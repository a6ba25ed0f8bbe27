/*
 * The three phases a trip content screen can be shown in.
 */
package com.brarivia.brarivia.ui.trip.content

sealed class TripContentViewState {

    object Loading : TripContentViewState()
    object Error : TripContentViewState()
    object Content : TripContentViewState()
}
