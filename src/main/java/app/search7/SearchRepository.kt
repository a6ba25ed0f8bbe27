/*
 * Wraps SearchApi for subscription updates and paged searches. search turns a SearchQuery into
 * request parameters: the page comes from CursorTransform using backend config and the optional
 * cursor, region ids are merged, dates become ISO strings or one flexible date range, and list
 * filters are uppercased with spaces removed. The request is retried on error, runs on the io
 * scheduler and delivers on the main thread.
 */
package app.search7

import api.SearchApi
import app.analytics.CsvUtils
import app.analytics.TextFormatter
import config.BackendConfigManager
import app.search2.SearchUpdate
import app.search2.SearchUpdateFetcher
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.CursorTransform
import com.brarivia.brarivia.model.search.SearchResult
import java.util.Locale
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchRepository(
    private val backendConfig: BackendConfigManager,
    private val searchApi: SearchApi,
) {
    /** @return an observable of search subscription updates */
    fun observeSubscription(subscriberId: String): Flowable<SearchUpdate> {
        // A new fetcher is created per call, so separate subscriptions share no fetcher state.
        val fetcher = SearchUpdateFetcher(searchApi)
        return fetcher.fetchUpdates(subscriberId)
    }

    /** @return search results */
    fun search(searchQuery: SearchQuery, cursor: SearchResult.Cursor? = null): Single<SearchResult> {
        // The cursor, null or not, is passed through; page index and size come only from this
        // transform.
        val transform = CursorTransform(backendConfig.getConfig(), cursor)
        val pageIndex = transform.nextPageIndex
        val pageSize = transform.nextPageSize

        // A search text or geo hashes take precedence over the region ids
        val regionIds = searchQuery.regionIds
            .takeUnless { !searchQuery.searchValue.isNullOrBlank() || !searchQuery.geoHashesStr.isNullOrBlank() }

        // Starts from the user-selected ids and appends query ids only if they were kept: user "5"
        // and regions "7,8" with no search text give "5,7,8"; with search text, "5". Duplicates
        // are not removed.
        val regionIdList = CsvUtils.splitCsv(searchQuery.userSelectedRegionIds)
        if (regionIds != null) {
            regionIdList.addAll(CsvUtils.splitCsv(regionIds))
        }

        // A missing date stays null and is sent as null.
        val fromDate = searchQuery.fromDate?.let { TextFormatter.formatIsoDate(it) }
        val toDate = searchQuery.toDate?.let { TextFormatter.formatIsoDate(it) }
        val flexibility = searchQuery.flexibility
        var finalFromDate: String? = fromDate
        var finalToDate: String? = toDate
        var flexibleDates: String? = null
        // Flexible ranges need both dates; with flexibility of 3 days and formatted dates F and T
        // this builds "F+3-3~T+3-3" and clears the exact-date fields so only dates is sent. With
        // one date missing, exact fields are sent as they are.
        if (flexibility != Flexibility.EXACT_DATES && fromDate != null && toDate != null) {
            val flexibilityDays = flexibility.days
            val flexibilityString = "+$flexibilityDays-$flexibilityDays"
            flexibleDates = "$fromDate$flexibilityString~$toDate$flexibilityString"
            finalFromDate = null
            finalToDate = null
        }
        // subscriberId fills two parameters. Filters such as "Pool, Wifi" become "POOL,WIFI";
        // coordinates convert to Double. retry(2L) resubscribes on error, so the call is made at
        // most three times before the error reaches the caller.
        return searchApi.search(
            searchQuery.subscriberId,
            searchQuery.subscriberId,
            pageIndex,
            pageSize,
            searchQuery.orderBy,
            searchQuery.searchValue,
            regionIdList.joinToString(","),
            finalFromDate,
            finalToDate,
            searchQuery.apartmentTypes?.uppercase(Locale.ROOT)?.replace(" ", ""),
            searchQuery.facilities?.uppercase(Locale.ROOT)?.replace(" ", ""),
            searchQuery.distanceBeachMax,
            searchQuery.distanceCityCenter,
            searchQuery.distanceCoastLineMax,
            searchQuery.distanceLakeMax,
            searchQuery.distanceSkiAreaMax,
            searchQuery.minPrice,
            searchQuery.maxPrice,
            searchQuery.countOfBathRooms,
            searchQuery.countOfSleepingRooms,
            searchQuery.adults,
            searchQuery.children,
            searchQuery.rating,
            searchQuery.withoutRating,
            searchQuery.onlyInstantBooking,
            searchQuery.onlyExpressBooking,
            searchQuery.includeGroupIds,
            searchQuery.excludeIds,
            searchQuery.geoHashesStr,
            searchQuery.latNE?.toDouble(),
            searchQuery.lngNE?.toDouble(),
            searchQuery.latSW?.toDouble(),
            searchQuery.lngSW?.toDouble(),
            searchQuery.searchNearby,
            searchQuery.regionTags,
            onlyCancellable = searchQuery.onlyCancellable,
            skiRegionIds = searchQuery.skiRegionIds,
            propertyViews = searchQuery.propertyViews,
            paymentMethods = searchQuery.paymentMethods,
            dates = flexibleDates,
            priceBuckets = searchQuery.priceBuckets,
        )
            .retry(2L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
