/*
 * Immutable snapshot of the trip content screen. Every field has a default except user, so a fresh
 * state starts loading with no error, trip, contents or event.
 */
package trip.content

import app.singleton.SealedBase
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.ui.trip.content.TripContentViewState
import events.Event

data class TripContentState(
    val loading: Boolean = true,
    val error: ErrorKind = ErrorKind.NONE,
    val trip: Trip? = null,
    val user: User,
    val contents: List<SealedBase> = emptyList(),
    val event: Event<TripContentViewState>? = null,
)
