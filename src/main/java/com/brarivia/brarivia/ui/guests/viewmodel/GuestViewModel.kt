/*
 * Holds the guest picker's editable state (bedrooms, adults, child count and the children with
 * their ages) in a StateFlow that is seeded from the saved search criteria and turned back into a
 * new SearchCriteria when applied. Each edit replaces the whole state through update, and
 * resetGuests restores the values from the criteria held in that state. Picking a child is a
 * two-step exchange over childEvents: an unselected next child is posted first, then a selected
 * one. setChildSelected writes the chosen age into state, and applyGuests publishes the result on
 * searchCriteria.
 */
package com.brarivia.brarivia.ui.guests.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.Offer
import model.Child
import gueststate.GuestState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GuestViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Starts from GuestState.default() and keeps those values when the saved state has no
     * criteria.
     */
    private val state: MutableStateFlow<GuestState> = MutableStateFlow(GuestState.default())

    val stateFlow: StateFlow<GuestState> = state.asStateFlow()

    private val searchCriteriaLive: MutableLiveData<SearchCriteria> = MutableLiveData()

    val searchCriteria: LiveData<SearchCriteria>
        get() = searchCriteriaLive

    private val childEventsLive: MutableLiveData<Pair<Child, Boolean>> = MutableLiveData()

    val childEvents: LiveData<Pair<Child, Boolean>>
        get() = childEventsLive

    // Emits a new child placed after the existing ones, not yet selected.
    private fun postNextChild() {
        // With two children in state (indices 0 and 1), the posted child gets index 2; setting
        // value directly requires the main thread.
        childEventsLive.value = Pair(Child(stateFlow.value.children.size), false)
    }

    fun notifyChildCount() {
        postNextChild()
    }

    init {
        // A missing show_extras flag counts as true, and missing capacity rules stay null.
        val showExtras: Boolean = savedStateHandle["show_extras"] ?: true
        val capacityRulesV2: Offer.CapacityRulesV2? = savedStateHandle["capacity_rules_v2"]
        savedStateHandle.get<SearchCriteria>("search_criteria")?.let { criteria ->
            state.update {
                // Each age becomes a Child keyed by its position, so ages [4, 9] give Child(0, 4)
                // and Child(1, 9).
                it.update(
                    criteria.filter.bedrooms,
                    criteria.guests.children,
                    criteria.guests.adults,
                    criteria.guests.childrenAges.mapIndexed { index, i -> Child(index, i) },
                    criteria,
                    showExtras,
                    capacityRulesV2
                )
            }
        }
    }

    fun resetGuests() {
        viewModelScope.launch {
            // Reads the criteria stored in state, so a reset returns to the values that seeded the
            // view model, or to the default criteria.
            stateFlow.value.criteria.let { current ->
                state.update {
                    it.copy(
                        bedrooms = current.filter.bedrooms,
                        childrenCount = current.guests.children,
                        adults = current.guests.adults,
                        children = current.guests.childrenAges.mapIndexed { index, i -> Child(index, i) }
                    )
                }
            }
        }
    }

    /**
     * The true flag lets observers tell a selection apart from the new-child events that carry
     * false.
     */
    fun postChildSelected(child: Child) {
        childEventsLive.value = child to true
    }

    fun setChildSelected(child: Child, age: Int, replace: Boolean) {
        // A LinkedHashSet keeps insertion order, so a replaced child moves to the end:
        // [(0,4),(1,9)] with child 0 set to 6 becomes [(1,9),(0,6)].
        var countChildren = state.value.children.toMutableSet()
        var countContainer = state.value.childrenCount

        when (replace) {
            true -> {
                // Drops any child with the same index before adding the new age, so the count
                // stays unchanged.
                countChildren.removeIf { it.index == child.index }
                countChildren.add(child.copy(age = age))
            }

            else -> {
                countChildren.add(child.copy(age = age))
                // A new child raises the count, for example from 1 to 2.
                countContainer++
            }
        }

        // Writes the count and the list in one update so observers never see them out of step.
        state.update { state ->
            state.copy(
                childrenCount = countContainer,
                children = countChildren.toList()
            )
        }
    }

    fun setAdults(adults: Int) {
        state.update { it.copy(adults = adults) }
    }

    fun applyGuests() {
        viewModelScope.launch {
            // Only bedrooms, adults, the children count and the ages are overridden, and every
            // other criteria field is kept; ages follow the current list order.
            val searchCriteria = stateFlow.value.criteria.copy(
                filter = stateFlow.value.criteria.filter.copy(bedrooms = state.value.bedrooms),
                guests = stateFlow.value.criteria.guests.copy(
                    adults = state.value.adults,
                    children = state.value.childrenCount,
                    childrenAges = state.value.children.map { it.age }
                    )
            )
            // viewModelScope runs on the main dispatcher, which allows value to be set directly.
            searchCriteriaLive.value = searchCriteria
        }
    }

    fun setBedrooms(rooms: Int) {
        state.update { it.copy(bedrooms = rooms) }
    }

    fun removeLastChild() {
        val countChildren = state.value.children.toMutableSet()
        // Removes the child whose index equals size - 1, so with three children the one at index 2
        // goes; childrenCount is lowered by one in the same update.
        countChildren.removeIf { (state.value.children.size -1) == it.index }
        state.update {
            it.copy(
                childrenCount = state.value.childrenCount - 1,
                children = countChildren.toList()
            )
        }
    }
}
