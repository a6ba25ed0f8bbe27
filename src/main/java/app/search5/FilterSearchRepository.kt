/*
 * Builds the filter query from a SearchCriteria and returns the response as a Single. filter works
 * out the region id list and turns the travel dates into either exact check-in and check-out
 * strings or one flexible dates string. Every other field is passed through, with lists joined by
 * commas. The request is retried on error, runs on the IO scheduler and delivers its result on the
 * Android main thread.
 */
package app.search5

import api.SearchApi
import app.analytics.TextFormatter
import app.search4.SearchFilter
import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.search.FilterResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class FilterSearchRepository(private val searchApi: SearchApi) : SearchFilter {

    override fun filter(searchCriteria: SearchCriteria): Single<FilterResult> {
        val filterPrefix = searchCriteria.location.searchTerm
        // Region ids are only sent when neither a search term nor geohashes are given
        val locationPrefix: List<String>? =
            if (!filterPrefix.isNullOrBlank() || !searchCriteria.location.geoHashes.isNullOrBlank()) {
                null
            } else {
                searchCriteria.location.regionIds
            }

        // The copy keeps the criteria list unchanged when region ids are appended; when the user
        // selected no regions, pids starts empty so the location region ids are still sent.
        val pids = searchCriteria.filter.userSelectedRegionIds?.toMutableList()
            ?: if (locationPrefix.isNullOrEmpty()) null else mutableListOf<String>()
        // Example: the user selected regions a and b, the location has region ids c, and there is
        // no search term and no geohashes, so regionIds is sent as a,b,c. If a search term is
        // present, only a,b is sent.
        if (!locationPrefix.isNullOrEmpty() && pids != null) {
            pids.addAll(locationPrefix)
        }

        // Each date is formatted only when it is present. If just one is set, it is sent alone as
        // an exact date, because the flexible form below needs both dates.
        var checkIn = searchCriteria.travelDate.checkin?.let { TextFormatter.formatIsoDate(it) }
        var checkOut = searchCriteria.travelDate.checkout?.let { TextFormatter.formatIsoDate(it) }

        var flexibleCheckIn: String? = null

        // Flexible mode replaces the exact dates. With a flexibility of 3 days, the dates value is
        // <checkin>+3-3~<checkout>+3-3, with the same day count written twice after each date.
        if (searchCriteria.travelDate.flexibility != Flexibility.EXACT_DATES &&
            checkIn != null &&
            checkOut != null
        ) {
            flexibleCheckIn =
                "$checkIn+${searchCriteria.travelDate.flexibility.days}-${searchCriteria.travelDate.flexibility.days}~$checkOut+${searchCriteria.travelDate.flexibility.days}-${searchCriteria.travelDate.flexibility.days}"
            // Clearing the exact dates makes the request carry only the dates string and never
            // both forms.
            checkIn = null
            checkOut = null
        }

        // retry(2L) resubscribes on error up to twice, so one filter call can reach the API three
        // times. subscribeOn moves the work to the IO pool, and observeOn hands the result or the
        // last error to the main thread, so subscribers can update views directly.
        return searchApi.getFilters(
            searchTerm = filterPrefix,
            regionIds = pids?.joinToString(","),
            checkin = checkIn,
            checkout = checkOut,
            propertyType = searchCriteria.filter.propertyType?.joinToString(","),
            amenities = searchCriteria.filter.amenities?.joinToString(","),
            adults = searchCriteria.guests.adults,
            children = searchCriteria.guests.children,
            toBeach = searchCriteria.filter.toBeach?.toInt(),
            toCityCenter = searchCriteria.filter.toCityCenter?.toInt(),
            toCoast = searchCriteria.filter.toCoast?.toInt(),
            toLake = searchCriteria.filter.toLake?.toInt(),
            toSkiArea = searchCriteria.filter.toSkiArea?.toInt(),
            minPrice = searchCriteria.filter.minPrice?.toInt(),
            maxPrice = searchCriteria.filter.maxPrice?.toInt(),
            bathrooms = searchCriteria.filter.bathrooms,
            bedrooms = searchCriteria.filter.bedrooms,
            rating = searchCriteria.filter.rating?.toInt(),
            withoutRating = searchCriteria.filter.withoutRating,
            onlyExpressBooking = searchCriteria.filter.onlyExpressBooking,
            includeGroupIds = searchCriteria.location.includeGroupIds,
            excludeGroupIds = searchCriteria.location.excludeGroupIds,
            geoHashes = searchCriteria.location.geoHashes,
            neLat = searchCriteria.location.neLat,
            neLng = searchCriteria.location.neLng,
            swLat = searchCriteria.location.swLat,
            swLng = searchCriteria.location.swLng,
            onlyCancellable = searchCriteria.filter.onlyCancellable,
            dates = flexibleCheckIn
        )
            .retry(2L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
