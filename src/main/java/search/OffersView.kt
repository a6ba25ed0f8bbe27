/*
 * Wraps a recommendations list binding that starts hidden. On each showOffers call it either
 * installs a fresh adapter and animates the list in, or hides the list.
 */
package search

import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import app.databinding.RecommendationsListBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.search.model.SearchListItem
import java.util.Date

class OffersView(
    private val rootView: RecommendationsListBinding,
    private val apartmentSelected: (offer: Offer, adults: Int, children: Int, from: Date?, to: Date?) -> Unit,
) {

    init {
        rootView.root.setGone(true)
    }

    fun showOffers(
        searchQuery: SearchQuery,
        items: List<SearchListItem>,
    ) {
        // The list appears only with at least two items and a non-null search value; otherwise it
        // stays hidden.
        if (items.isNotEmpty() && items.size >= 2 && searchQuery.searchValue != null) {
            rootView.recyclerView.adapter = OfferAdapter(items, searchQuery, apartmentSelected)
            rootView.root.animateShow(true)
        } else {
            rootView.root.setGone(true)
        }
    }

    companion object
}
