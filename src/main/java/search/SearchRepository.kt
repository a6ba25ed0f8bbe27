/*
 * Forwards search requests to the recommendation and search APIs and returns their results
 * unchanged, with no threading applied here. Recommendations go through a new SearchUpdateFetcher
 * on each call.
 */
package search

import api.RecommendationApi
import api.SearchApi
import com.brarivia.brarivia.model.search.SearchResult
import io.reactivex.Single
import app.search2.SearchUpdateFetcher

class SearchRepository(
    private val recommendationsApi: RecommendationApi,
    private val searchApi: SearchApi,
) {

    fun getRecommendations(subscriberId: String) = SearchUpdateFetcher(searchApi)
        .fetchUpdates(subscriberId)

    /**
     * The subscriber id is passed to two parameters of the API call, and the checkin and checkout
     * strings are forwarded as given.
     */
    fun searchOffers(
        checkin: String,
        checkout: String,
        subscriberId: String,
        adults: Int,
        children: Int,
        marketingCampaignIds: String,
    ): Single<SearchResult> = recommendationsApi.getRecommendations(adults, children, subscriberId, subscriberId, checkin, checkout, marketingCampaignIds)

    fun searchAlternatives(
        offerId: String,
        checkin: String,
        checkout: String,
        subscriberId: String,
        adults: Int,
        children: Int,
        useFallback: Boolean?,
        excludeGroupIds: String,
    ): Single<SearchResult> = recommendationsApi.getOfferRecommendations(offerId, subscriberId, subscriberId, adults, children, checkin, checkout, useFallback, excludeGroupIds)
}
