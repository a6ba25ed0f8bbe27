/*
 * Keeps the form's criteria in a StateFlow; each setter replaces the stored value with a new
 * CriteriaState. Taps become SearchEvents on a channel. The form edits the criteria through
 * setDates and setGuests. search then sends the current criteria in a LocationSelected event for
 * the activity to act on.
 */
package com.brarivia.brarivia.ui.search.compact

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import java.util.Date
import javax.inject.Inject

/**
 * Holds the criteria of the compact search form (destination, dates, guests). Starts from the
 * criteria the activity was opened with (extra BUNDLE_SEARCH_CRITERIA), else from the defaults.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    data class CriteriaState(val criteria: SearchCriteria)

    private val state = MutableStateFlow(
        CriteriaState(savedStateHandle.get<SearchCriteria>("BUNDLE_SEARCH_CRITERIA") ?: SearchCriteria.createDefault())
    )

    val criteriaState: StateFlow<CriteriaState> = state.asStateFlow()

    // Buffered so an event sent while the activity is not collecting is delivered once it collects.
    private val eventChannel = Channel<SearchEvent>(Channel.BUFFERED)

    val events: Flow<SearchEvent> = eventChannel.receiveAsFlow()

    fun setCriteria(criteria: SearchCriteria) {
        state.value = CriteriaState(criteria)
    }

    fun setDates(checkin: Date?, checkout: Date?) {
        // update applies the change to the latest state atomically. Only checkin and checkout
        // change, so the other travelDate fields stay, and a null date is stored as given.
        state.update {
            CriteriaState(it.criteria.copy(travelDate = it.criteria.travelDate.copy(checkin = checkin, checkout = checkout)))
        }
    }

    fun setGuests(guests: SearchCriteria.Guests) {
        // Replaces the whole guests value and keeps the rest of the criteria.
        state.update { CriteriaState(it.criteria.copy(guests = guests)) }
    }

    fun openLocation() {
        eventChannel.trySend(SearchEvent.OpenLocation)
    }

    fun search() {
        // Sends the criteria as they are at the time of the call; later edits do not alter the
        // event already sent.
        eventChannel.trySend(SearchEvent.LocationSelected(state.value.criteria))
    }
}
