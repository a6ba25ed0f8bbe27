/*
 * Immutable view state for guest selection: bedroom count, adult and child counts with child ages,
 * search criteria, an extras flag and optional capacity rules, defaulting to two adults.
 */
package app.guests

import model.Child
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.Offer

data class GalnoRexViewState(
    val bedRoomCount: Int? = null,
    val childrenCount: Int = 0,
    val adultCount: Int = 2,
    val childrenAges: List<Child> = emptyList(),
    val searchCriteria: SearchCriteria = SearchCriteria.createDefault(),
    val showExtras: Boolean = true,
    val capacityRulesV2: Offer.CapacityRulesV2? = null,
) {
    companion object {
        val EMPTY = GalnoRexViewState()
    }
}
