/*
 * Supplies recommendation events to the base source. Each get() calls loadOfferRecommendations
 * with the fixed offer id and query, then exposes the base class's searchResults.
 */
package recent

import app.recent.BaseRecommendationsSource
import app.search2.NearbyOffersStore
import com.brarivia.brarivia.model.SearchQuery
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import search.SearchRepository

/**
 * The offers recommended alongside one offer (e.g. on its details screen) for the search's dates
 * and guests.
 */
class DeepLinkRequest(
    private val offerId: String,
    private val searchQuery: SearchQuery,
    recommendationsUseCase: SearchRepository,
) : BaseRecommendationsSource(recommendationsUseCase) {

    /**
     * Each call starts a new load for the stored offer and query, then returns the results
     * buffered.
     */
    override fun get(): Flowable<NearbyOffersStore.OfferEvent> {
        loadOfferRecommendations(offerId, searchQuery)
        // BUFFER queues every event until the subscriber requests it, so no event is dropped when
        // the subscriber falls behind.
        return searchResults.toFlowable(BackpressureStrategy.BUFFER)
    }
}
