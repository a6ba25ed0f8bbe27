/*
 * Sleeping arrangements are either unavailable or available with a room list that may itself be
 * null.
 */
package app.details

import app.presentation.RoomPresentationItem

sealed class SleepingArrangementState {
    data class Available(val rooms: List<RoomPresentationItem>?) : SleepingArrangementState() {
        override fun toString(): String = "SleepingArrangementAvailable(rooms=$rooms)"
    }
    object Unavailable : SleepingArrangementState()
}
