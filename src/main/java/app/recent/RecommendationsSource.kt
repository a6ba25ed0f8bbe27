/*
 * Supplies nearby-offer events for one fixed search. get() starts loading recommendations for the
 * held query and metadata, then exposes the inherited searchResults stream as a Flowable.
 */
package app.recent

import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import app.search2.NearbyOffersStore
import search.SearchRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class RecommendationsSource(
    private val searchQuery: SearchQuery,
    private val searchResultMetadata: SearchResultMetadata,
    private val recommendationsUseCase: SearchRepository,
) : BaseRecommendationsSource(recommendationsUseCase) {
    override fun get(): Flowable<NearbyOffersStore.OfferEvent> {
        loadRecommendations(searchQuery, searchResultMetadata)
        // BUFFER keeps every event for a slow subscriber instead of dropping any.
        return searchResults.toFlowable(BackpressureStrategy.BUFFER)
    }
}
