/*
 * Immutable: every change goes through copy, and update replaces all seven fields at once, so
 * callers pass the values they keep as well. childrenCount is stored apart from children, and
 * nothing here keeps it equal to the list's size. The defaults come from a default SearchCriteria.
 */
package gueststate

import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.Offer
import model.Child

/**
 * The guest picker's working copy: bedrooms, adults and the children with their ages, next to the
 * search criteria it was loaded from (used to reset and to apply) and the offer's capacity rules.
 */
data class GuestState(
    val bedrooms: Int? = null,
    val childrenCount: Int = 0,
    val adults: Int = SearchCriteria.Guests().adults,
    val children: List<Child> = emptyList(),
    val criteria: SearchCriteria = SearchCriteria.createDefault(),
    val showExtras: Boolean = true,
    val capacityRulesV2: Offer.CapacityRulesV2? = null,
) {
    fun update(
        bedrooms: Int?,
        childrenCount: Int,
        adults: Int,
        children: List<Child>,
        criteria: SearchCriteria,
        showExtras: Boolean,
        capacityRulesV2: Offer.CapacityRulesV2?,
    ): GuestState = copy(
        bedrooms = bedrooms,
        childrenCount = childrenCount,
        adults = adults,
        children = children,
        criteria = criteria,
        showExtras = showExtras,
        capacityRulesV2 = capacityRulesV2,
    )

    companion object {
        // Same as the no-argument constructor, and each call builds a new default criteria.
        fun default(): GuestState = GuestState()
    }
}
