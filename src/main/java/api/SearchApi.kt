/*
 * Declares the search, filter, autocomplete and messaging calls. search and getFilters take the
 * same large set of optional criteria. Retrofit omits every null argument, so a criterion affects
 * the request only when a caller sets it. The search-only extras cover paging, ordering,
 * subscriber and topic ids, radius extension, region tags, async subscriptions and price buckets.
 */
package api

import com.brarivia.brarivia.model.search.AsyncMessage
import com.brarivia.brarivia.model.search.AutocompleteResponse
import com.brarivia.brarivia.model.search.FilterResult
import com.brarivia.brarivia.model.search.SearchResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {

    /**
     * Fetches the async messages listed for the given subscriberId.
     */
    @GET("old/rest/v6/messaging/messages")
    fun getAsyncMessages(@Query("subscriberId") subscriberId: String): Single<List<AsyncMessage>>

    /**
     * The query is placed in the path and URL-encoded by Retrofit, so "new york" is sent as
     * new%20york.
     */
    @GET("old/rest/v6/search/autocomplete/{query}")
    fun autocomplete(@Path("query") query: String): Single<AutocompleteResponse>

    /**
     * Arguments become query parameters in declaration order. search(subscriberId = "s1", adults =
     * 2) sends subscriberId=s1&adults=2&asyncSubscriptions=true, because asyncSubscriptions is a
     * non-null Boolean defaulting to true and is sent on every call. neLat, neLng, swLat and swLng
     * take their own null checks, so callers must set all four to send a complete box. List-like
     * criteria such as regionIds and amenities are single strings, so any joining happens before
     * the call.
     */
    @GET("old/rest/v6/search/offers")
    fun search(
            @Query("subscriberId") subscriberId: String,
            @Query("topicId") topicId: String? = null,
            @Query("pageIndex") pageIndex: Int? = null,
            @Query("pageSize") pageSize: Int? = null,
            @Query("orderBy") orderBy: String? = null,
            @Query("searchTerm") searchTerm: String? = null,
            @Query("regionIds") regionIds: String? = null,
            @Query("checkin") checkin: String? = null,
            @Query("checkout") checkout: String? = null,
            @Query("propertyType") propertyType: String? = null,
            @Query("amenities") amenities: String? = null,
            @Query("toBeach") toBeach: Int? = null,
            @Query("toCityCenter") toCityCenter: Int? = null,
            @Query("toCoast") toCoast: Int? = null,
            @Query("toLake") toLake: Int? = null,
            @Query("toSkiArea") toSkiArea: Int? = null,
            @Query("minPrice") minPrice: Int? = null,
            @Query("maxPrice") maxPrice: Int? = null,
            @Query("bathrooms") bathrooms: Int? = null,
            @Query("bedrooms") bedrooms: Int? = null,
            @Query("adults") adults: Int? = null,
            @Query("children") children: Int? = null,
            @Query("rating") rating: Int? = null,
            @Query("withoutRating") withoutRating: Boolean? = null,
            @Query("onlyInstantBooking") onlyInstantBooking: Boolean? = null,
            @Query("onlyExpressBooking") onlyExpressBooking: Boolean? = null,
            @Query("includeGroupIds") includeGroupIds: String? = null,
            @Query("excludeGroupIds") excludeGroupIds: String? = null,
            @Query("geoHashes") geoHashes: String? = null,
            @Query("neLat") neLat: Double? = null,
            @Query("neLng") neLng: Double? = null,
            @Query("swLat") swLat: Double? = null,
            @Query("swLng") swLng: Double? = null,
            @Query("extendRadius") extendRadius: Boolean? = null,
            @Query("regionTags") regionTags: String? = null,
            @Query("asyncSubscriptions") asyncSubscriptions: Boolean = true,
            @Query("onlyCancellable") onlyCancellable: Boolean? = null,
            @Query("skiRegionIds") skiRegionIds: String? = null,
            @Query("propertyViews") propertyViews: String? = null,
            @Query("paymentMethods") paymentMethods: String? = null,
            @Query("dates") dates: String? = null,
        @Query("priceBuckets") priceBuckets: String? = null
    ): Single<SearchResult>

    /**
     * Accepts the same criteria as search, minus paging, ordering, subscriber, topic, radius,
     * region tags, async subscriptions and price buckets. Passing the same criteria to both keeps
     * the filter counts in line with the results they describe.
     */
    @GET("old/rest/v6/search/filters")
    fun getFilters(
            @Query("searchTerm") searchTerm: String? = null,
            @Query("regionIds") regionIds: String? = null,
            @Query("checkin") checkin: String? = null,
            @Query("checkout") checkout: String? = null,
            @Query("propertyType") propertyType: String? = null,
            @Query("amenities") amenities: String? = null,
            @Query("toBeach") toBeach: Int? = null,
            @Query("toCityCenter") toCityCenter: Int? = null,
            @Query("toCoast") toCoast: Int? = null,
            @Query("toLake") toLake: Int? = null,
            @Query("toSkiArea") toSkiArea: Int? = null,
            @Query("minPrice") minPrice: Int? = null,
            @Query("maxPrice") maxPrice: Int? = null,
            @Query("bathrooms") bathrooms: Int? = null,
            @Query("bedrooms") bedrooms: Int? = null,
            @Query("adults") adults: Int? = null,
            @Query("children") children: Int? = null,
            @Query("rating") rating: Int? = null,
            @Query("withoutRating") withoutRating: Boolean? = null,
            @Query("onlyInstantBooking") onlyInstantBooking: Boolean? = null,
            @Query("onlyExpressBooking") onlyExpressBooking: Boolean? = null,
            @Query("includeGroupIds") includeGroupIds: String? = null,
            @Query("excludeGroupIds") excludeGroupIds: String? = null,
            @Query("geoHashes") geoHashes: String? = null,
            @Query("neLat") neLat: Double? = null,
            @Query("neLng") neLng: Double? = null,
            @Query("swLat") swLat: Double? = null,
            @Query("swLng") swLng: Double? = null,
            @Query("onlyCancellable") onlyCancellable: Boolean? = null,
            @Query("skiRegionIds") skiRegionIds: String? = null,
            @Query("propertyViews") propertyViews: String? = null,
            @Query("paymentMethods") paymentMethods: String? = null,
            @Query("dates") dates: String? = null
    ): Single<FilterResult>
}
