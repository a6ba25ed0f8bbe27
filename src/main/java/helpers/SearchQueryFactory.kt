/*
 * Turns values from the offer page into a SearchQuery through its setters.
 */
package helpers

import com.brarivia.brarivia.model.SearchQuery
import java.util.Date

/** Builds the search queries the offer page sends on its own. */
object SearchQueryFactory {

    /**
     * The query for offers similar to [offerId] (same stay and guests); the offer itself and the
     * other units of its group [groupId] are left out. [disableAlternativeSearch] stops the backend
     * from widening the search when few results match.
     */
    fun createAlternativeOffersQuery(
        offerId: String,
        groupId: String,
        checkIn: Date?,
        checkOut: Date?,
        adults: Int,
        children: Int,
        disableAlternativeSearch: Boolean
    ): SearchQuery {
        val query = SearchQuery()
        // Null dates are passed on as they are.
        query.setFromDate(checkIn)
        query.setToDate(checkOut)
        query.setAdults(adults)
        query.setChildren(children)
        // distinct drops the repeat when an offer is its own group: offer "a1" in group "a1" gives
        // "a1", and in group "g7" it gives "a1,g7".
        query.excludeIds = listOf(offerId, groupId).distinct().joinToString(",")
        query.disableAlternativeSearch = disableAlternativeSearch
        return query
    }
}
