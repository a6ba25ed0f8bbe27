/*
 * Builds a search URI on the domain's hostname from a SearchQuery. It appends /s and an optional
 * search path. Then come the stay dates, written either as a checkin and checkout pair or as one
 * flexible "dates" range. Guest counts and filters follow. build drives the steps in this order.
 * appendFilters can also be used alone to add filters to another builder.
 */
package app.deeplink

import android.net.Uri

import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.model.Domain
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata

import app.extensions.appendPositiveQueryParameter
import app.extensions.appendQueryParameterIfNotNull
import app.analytics.TextFormatter

class SearchUriBuilder(private val domain: Domain) {
    /**
     * A search path from the metadata wins, with every "/s/" removed, so "/s/foo" gives "foo".
     * Otherwise the search value is encoded. Hyphens become "~" first so the hyphens inserted for
     * spaces are not remapped. "Saint-Tropez, France" becomes "Saint~Tropez---France", since the
     * comma turns into "--" and the space after it into "-".
     */
    private fun buildSearchPath(searchQuery: SearchQuery, metadata: SearchResultMetadata?): String? {
        val searchValue = searchQuery.searchValue

        metadata?.searchPath?.let {
            return it.replace("/s/", "")
        }

        return searchValue?.let {
            it
                .replace("-", "~")
                .replace(" ", "-")
                .replace(",", "--")
        }
    }

    /**
     * The given builder is changed in place and also returned. The bounding box uses neLat-style
     * names, and region ids come from userSelectedRegionIds rather than regionIds.
     */
    fun appendFilters(searchQuery: SearchQuery, uriBuilder: Uri.Builder): Uri.Builder {
        with(searchQuery) {
            // the bounding box is only added when it is complete
            if (latNE != null && latSW != null && lngNE != null && lngSW != null) {
                uriBuilder
                    .appendQueryParameterIfNotNull("neLat", latNE)
                    .appendQueryParameterIfNotNull("neLng", lngNE)
                    .appendQueryParameterIfNotNull("swLat", latSW)
                    .appendQueryParameterIfNotNull("swLng", lngSW)
            }
            return uriBuilder
            .appendQueryParameterIfNotNull("onlyExpressBooking", onlyExpressBooking)
            .appendQueryParameterIfNotNull("withoutRating", withoutRating)
            .appendQueryParameterIfNotNull("rating", rating)
            .appendQueryParameterIfNotNull("amenities", facilities)
            .appendQueryParameterIfNotNull("bedrooms", countOfSleepingRooms)
            .appendQueryParameterIfNotNull("bathrooms", countOfBathRooms)
            .appendQueryParameterIfNotNull("minPrice", minPrice)
            .appendQueryParameterIfNotNull("maxPrice", maxPrice)
            .appendQueryParameterIfNotNull("toBeach", distanceBeachMax)
            .appendQueryParameterIfNotNull("toCityCenter", distanceCityCenter)
            .appendQueryParameterIfNotNull("toCoast", distanceCoastLineMax)
            .appendQueryParameterIfNotNull("toLake", distanceLakeMax)
            .appendQueryParameterIfNotNull("toSkiArea", distanceSkiAreaMax)
            .appendQueryParameterIfNotNull("propertyType", apartmentTypes)
            .appendQueryParameterIfNotNull("onlyInstantBooking", onlyInstantBooking)
            .appendQueryParameterIfNotNull("geoHashes", geoHashesStr)
            .appendQueryParameterIfNotNull("orderBy", orderBy)
            .appendQueryParameterIfNotNull("onlyCancellable", onlyCancellable)
            .appendQueryParameterIfNotNull("regionIds", userSelectedRegionIds)
            .appendQueryParameterIfNotNull("skiRegionIds", skiRegionIds)
            .appendQueryParameterIfNotNull("paymentMethods", paymentMethods)
            .appendQueryParameterIfNotNull("propertyViews", propertyViews)
        }
    }

    fun build(searchQuery: SearchQuery, metadata: SearchResultMetadata?): Uri {
        // "s" is added with appendPath, but the search path is appended as already encoded, so its
        // "~" and "-" go into the URI unescaped.
        val uriBuilder = Uri.parse(domain.hostname).buildUpon().appendPath("s")

        buildSearchPath(searchQuery, metadata)?.let {
            uriBuilder.appendEncodedPath(it)
        }

        // Without dates, neither checkin and checkout nor "dates" is written.
        if (searchQuery.hasDates()) {
            val checkin = TextFormatter.formatIsoDate(searchQuery.fromDate)
            val checkout = TextFormatter.formatIsoDate(searchQuery.toDate)

            // The three-element list is destructured into nullable strings. Exact dates fill
            // checkin and checkout. Flexible dates fill only "dates": with 2 days of flexibility
            // it becomes checkin+2-2~checkout+2-2, which the path parser reads back as TWO_DAYS
            // from the last character.
            val (finalCheckin, finalCheckout, dates) = if (searchQuery.flexibility == Flexibility.EXACT_DATES) {
                listOf(checkin, checkout, null)
            } else {
                val days = searchQuery.flexibility.days
                val flex = "+$days-$days"
                listOf(null, null, checkin + flex + "~" + checkout + flex)
            }

            uriBuilder
                .appendQueryParameterIfNotNull("checkin", finalCheckin)
                .appendQueryParameterIfNotNull("checkout", finalCheckout)
                .appendQueryParameterIfNotNull("dates", dates)
        }

        // Guest counts are appended after the dates and before the filters.
        uriBuilder
            .appendPositiveQueryParameter("adults", searchQuery.adults)
            .appendPositiveQueryParameter("children", searchQuery.children)

        // The return value is ignored because appendFilters changes this same builder.
        appendFilters(searchQuery, uriBuilder)

        return uriBuilder.build()
    }
}
