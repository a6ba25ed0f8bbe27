/*
 * Both flows start from the saved-state arguments, which are read once at construction. Child
 * edits go out as one-off events and come back through updateGuests, which recomputes the child
 * count from the age list.
 */
package location

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.Offer
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import livedata.SingleLiveEvent
import model.Child
import javax.inject.Inject

/**
 * Holds the guests of the compact search form: adults and the children with their ages, checked
 * against the capacity rules of the place (none for a plain search, so children may be 0 to 17).
 * Asking for a child's age is published on roomChanges; the answer comes back through updateGuests.
 */
@HiltViewModel
class LocationViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Wraps the optional rules so that the flow always holds a non-null value.
     */
    data class Capacity(val capacityRules: Offer.CapacityRulesV2? = null)

    private val capacityState = MutableStateFlow(Capacity(savedStateHandle.get<Offer.CapacityRulesV2>("capacity_rules_v2")))

    val capacity: StateFlow<Capacity> = capacityState.asStateFlow()

    private val criteriaState = MutableStateFlow(
        savedStateHandle.get<SearchCriteria>("BUNDLE_SEARCH_CRITERIA") ?: SearchCriteria.createDefault()
    )

    val criteria: StateFlow<SearchCriteria> = criteriaState.asStateFlow()

    // The child whose age is asked for, and whether it replaces that child's age (true) or adds a
    // new child (false). Each request is delivered once, so the age picker is not reopened after a
    // configuration change.
    private val roomChangesLive = SingleLiveEvent<Pair<Child, Boolean>>()

    val roomChanges: LiveData<Pair<Child, Boolean>>
        get() = roomChangesLive

    fun updateSearchCriteria(searchCriteria: SearchCriteria) {
        criteriaState.value = searchCriteria
    }

    fun setAdults(adults: Int) {
        // Adults never drop below 1; for example, setAdults(0) stores 1.
        criteriaState.update { it.copy(guests = it.guests.copy(adults = adults.coerceAtLeast(1))) }
    }

    /** Asks for the age of a new child placed after the existing ones. */
    fun addChild() {
        // The new child's index equals the current child count, so it is Child(2) when two
        // children are listed, and it has no age yet.
        roomChangesLive.value = Child(criteriaState.value.guests.children) to false
    }

    /** Asks for a new age for the child at index. */
    fun editChild(index: Int) {
        // An index past the end of the age list gives a Child with a null age.
        roomChangesLive.value = Child(index, criteriaState.value.guests.childrenAges.getOrNull(index)) to true
    }

    fun removeLastChild() {
        criteriaState.update {
            // Removing a child when there are none keeps the count at 0. The age list is cut to
            // the new count, which drops the last age.
            val children = (it.guests.children - 1).coerceAtLeast(0)
            it.copy(guests = it.guests.copy(children = children, childrenAges = it.guests.childrenAges.take(children)))
        }
    }

    fun updateGuests(child: Child, age: Int, replace: Boolean) {
        criteriaState.update {
            val ages = it.guests.childrenAges.toMutableList()
            // Children counted without an age get a null entry, so indexes match the children.
            while (ages.size < it.guests.children) ages.add(null)
            // A replace for an index outside the list appends instead. For example, 2 children
            // with ages [5] are padded to [5, null]; adding 7 then gives [5, null, 7] and 3
            // children, while replacing index 1 with 9 gives [5, 9].
            if (replace && child.index < ages.size) {
                ages[child.index] = age
            } else {
                ages.add(age)
            }
            // The count always follows the list size, which is why the nulls are padded in first.
            it.copy(guests = it.guests.copy(children = ages.size, childrenAges = ages))
        }
    }
}
