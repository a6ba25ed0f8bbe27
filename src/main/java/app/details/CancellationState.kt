/*
 * Four display states for the cancellation summary; only FreeCancellation carries data, a nullable
 * deadline date.
 */
package app.details

import java.util.Date

sealed class CancellationState {
    object NonFreeState : CancellationState()
    object UnknownState : CancellationState()
    data class FreeCancellation(val untilDate: Date?) : CancellationState()
    object ExpressBookableState : CancellationState()
}
