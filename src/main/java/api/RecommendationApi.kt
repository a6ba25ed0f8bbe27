/*
 * Declares two recommendation calls that hit the same endpoint with different query sets.
 */
package api

import com.brarivia.brarivia.model.search.SearchResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface RecommendationApi {

    /**
     * Guest counts may be null and are then omitted. The ids, dates and marketingCampaignIds are
     * non-null and always sent.
     */
    @GET("old/rest/v6/search/recommendations")
    fun getRecommendations(@Query("adults") adults: Int?,
                           @Query("children") children: Int?,
                           @Query("subscriberId") subscriberId: String,
                           @Query("topicId") topicId: String,
                           @Query("checkin") checkin: String,
                           @Query("checkout") checkout: String,
                           @Query("marketingCampaignIds") marketingCampaignIds: String
    ): Single<SearchResult>

    /**
     * Adds offerId, useFallback and excludeGroupIds to the same path. A null useFallback is left
     * out of the query rather than sent as false.
     */
    @GET("old/rest/v6/search/recommendations")
    fun getOfferRecommendations(@Query("offerId") offerId: String,
                                @Query("subscriberId") subscriberId: String,
                                @Query("topicId") topicId: String,
                                @Query("adults") adults: Int?,
                                @Query("children") children: Int?,
                                @Query("checkin") checkin: String,
                                @Query("checkout") checkout: String,
                                @Query("useFallback") useFallback: Boolean?,
                                @Query("excludeGroupIds") excludeGroupIds: String
    ): Single<SearchResult>
}
