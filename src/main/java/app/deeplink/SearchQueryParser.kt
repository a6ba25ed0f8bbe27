/*
 * Reads search parameters from the query string of any URI, ignoring the path, into a SearchQuery.
 * It returns null unless the URI gives tags, region ids or all four bounding-box corners. Most
 * names and conversions match SearchPathParser. This parser also reads tags, onlyCancellable and
 * pageSize. It reads no search value, no "dates" range and no flexibility, and has no host
 * fallback.
 */
package app.deeplink

import android.net.Uri

import com.brarivia.brarivia.model.SearchQuery

import app.avatar.DateParser
import app.extensions.getIntQueryParameter
import app.extensions.getTrimmedQueryParameter

import java.util.Locale

class SearchQueryParser {
    /**
     * Accepts only "1", "t" or "true" and "0", "f" or "false", exactly as written. Any other
     * value, or a missing one, gives null.
     */
    private fun parseBoolean(value: String?): Boolean? = when (value) {
        "1", "t", "true" -> true
        "0", "f", "false" -> false
        else -> null
    }

    fun parseSearchQuery(uri: Uri): SearchQuery? {
        // guests is only the fallback used when adults is absent; with neither, the count is 2
        // adults and 0 children.
        val adults = uri.getIntQueryParameter("guests") ?: 2
        val children = uri.getIntQueryParameter("children") ?: 0

        return SearchQuery().apply {
            latNE = uri.getTrimmedQueryParameter("ne_lat")?.toFloatOrNull()
            latSW = uri.getTrimmedQueryParameter("sw_lat")?.toFloatOrNull()
            lngNE = uri.getTrimmedQueryParameter("ne_lng")?.toFloatOrNull()
            lngSW = uri.getTrimmedQueryParameter("sw_lng")?.toFloatOrNull()
            tags = uri.getTrimmedQueryParameter("tags")
            // The plural regionIds wins over the singular regionId.
            regionIds = uri.getTrimmedQueryParameter("regionIds")
                ?: uri.getTrimmedQueryParameter("regionId")
            // a query needs tags, region ids or a complete bounding box
            if (tags == null && regionIds == null && (latNE == null || latSW == null || lngNE == null || lngSW == null)) return null

            // Dates come only from checkin and checkout here.
            fromDate = DateParser.parseDate(uri.getTrimmedQueryParameter("checkin"))
            toDate = DateParser.parseDate(uri.getTrimmedQueryParameter("checkout"))
            this.adults = uri.getIntQueryParameter("adults") ?: adults
            this.children = children
            // Amenity and property type lists are uppercased with the root locale and stripped of
            // spaces, e.g. "pool, wifi" becomes "POOL,WIFI".
            facilities = uri.getTrimmedQueryParameter("amenities")?.uppercase(Locale.ROOT)?.replace(" ", "")
            apartmentTypes =
                uri.getTrimmedQueryParameter("propertyType")?.uppercase(Locale.ROOT)?.replace(" ", "")
            // Integer filters stay null when absent, so unspecified limits stay unset rather than
            // becoming zero.
            countOfSleepingRooms = uri.getIntQueryParameter("bedrooms")
            countOfBathRooms = uri.getIntQueryParameter("bathrooms")
            minPrice = uri.getIntQueryParameter("minPrice")
            maxPrice = uri.getIntQueryParameter("maxPrice")
            rating = uri.getIntQueryParameter("rating")
            distanceCoastLineMax = uri.getIntQueryParameter("toCoast")
            distanceCityCenter = uri.getIntQueryParameter("toCityCenter")
            distanceBeachMax = uri.getIntQueryParameter("toBeach")
            distanceLakeMax = uri.getIntQueryParameter("toLake")
            distanceSkiAreaMax = uri.getIntQueryParameter("toSkiArea")
            sortOrder = uri.getTrimmedQueryParameter("sortOrder")
            orderBy = uri.getTrimmedQueryParameter("orderBy")
            onlyExpressBooking = parseBoolean(uri.getTrimmedQueryParameter("onlyExpressBooking"))
            onlyInstantBooking = parseBoolean(uri.getTrimmedQueryParameter("onlyInstantBooking"))
            onlyCancellable = parseBoolean(uri.getTrimmedQueryParameter("onlyCancellable"))
            withoutRating = parseBoolean(uri.getTrimmedQueryParameter("withoutRating"))
            regionTags = uri.getTrimmedQueryParameter("regionTags")
            // When both are given, includeGroupIds overwrites publicId with spaces removed;
            // publicId alone is kept unchanged.
            uri.getTrimmedQueryParameter("publicId")?.let {
                includeGroupIds = it
            }
            uri.getTrimmedQueryParameter("includeGroupIds")?.let {
                includeGroupIds = it.replace(" ", "")
            }
            // Unlike the path parser, this one also copies the page size.
            pageSize = uri.getIntQueryParameter("pageSize")
        }
    }
}
