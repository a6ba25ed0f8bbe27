/*
 * Screen states of the cancellation flow, carrying either the cancel URL to load or an error
 * message.
 */
package com.brarivia.brarivia.ui.booking.cancellation

sealed interface CancellationState {

    object IdleState : CancellationState

    object ConfirmedState : CancellationState

    object DismissedState : CancellationState

    data class Initialized(val url: String) : CancellationState

    data class Error(val message: String) : CancellationState
}
