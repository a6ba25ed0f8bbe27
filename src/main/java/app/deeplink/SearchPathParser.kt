/*
 * Parses a search-page URI whose first path segment is "s" into a SearchQuery, or returns null.
 * The location comes from the last path segment, from region ids, or from a complete bounding box.
 * Failing all three, the base host is matched against a CalendarSelection slug. After that come
 * dates, guest counts and filters. A "dates" parameter can override checkin and checkout and can
 * also set the flexibility.
 */
package app.deeplink

import android.net.Uri

import com.brarivia.brarivia.data.domain.search.Flexibility
import com.brarivia.brarivia.model.SearchQuery

import app.analytics.SearchRegionFormatter
import app.analytics.TextFormatter
import app.extensions.getBaseHost
import app.extensions.getIntQueryParameter
import app.extensions.getTrimmedQueryParameter
import app.avatar.DateParser

import config.CalendarSelection

import java.util.Locale

class SearchPathParser {
    companion object {
        /**
         * Only the exact lower-case forms are accepted, so "TRUE" or "yes" give null, the same as
         * a missing value, and leave the filter unset.
         */
        private fun parseBoolean(value: String?): Boolean? = when (value) {
            "1", "t", "true" -> true
            "0", "f", "false" -> false
            else -> null
        }
    }

    fun parse(uri: Uri): SearchQuery? {
        // For example, /s/paris passes this check, while /search/paris or a URI with no path
        // returns null.
        if (uri.pathSegments.size < 1 || uri.pathSegments[0] != "s") return null

        // guests is only the fallback for adults: ?guests=4 gives 4 adults, ?guests=4&adults=3
        // gives 3, and neither gives 2.
        val adults = uri.getIntQueryParameter("guests") ?: 2
        val children = uri.getIntQueryParameter("children") ?: 0

        return SearchQuery().apply {
            // the last path segment holds the search value
            if (uri.pathSegments.size >= 2) {
                // With more than one segment after "s", only the last is used, so /s/a/b searches
                // for b.
                val rawSearchValue = uri.pathSegments[uri.pathSegments.size - 1]
                searchValue = SearchRegionFormatter.toUpperCamel(rawSearchValue)
            }

            // The plural regionIds takes precedence over the singular regionId when both are
            // present.
            regionIds = uri.getTrimmedQueryParameter("regionIds")
                ?: uri.getTrimmedQueryParameter("regionId")
            // Corners that fail to parse as floats become null, which makes the bounding box
            // incomplete for the check below.
            latNE = uri.getTrimmedQueryParameter("ne_lat")?.toFloatOrNull()
            latSW = uri.getTrimmedQueryParameter("sw_lat")?.toFloatOrNull()
            lngNE = uri.getTrimmedQueryParameter("ne_lng")?.toFloatOrNull()
            lngSW = uri.getTrimmedQueryParameter("sw_lng")?.toFloatOrNull()

            // The fallback runs only when there is no search value, no region ids and no full
            // four-corner box. The host is compared with each slug ignoring case. Because apply is
            // inline, the return null leaves parse itself, so no query is produced at all.
            if (searchValue == null && regionIds == null && (latNE == null || latSW == null
                    || lngNE == null || lngSW == null)
            ) {
                val selection = CalendarSelection.values().firstOrNull {
                    it.getSlug().equals(uri.getBaseHost(), true)
                } ?: return null
                regionIds = selection.getRegionId().toString()
            }

            fromDate = DateParser.parseDate(uri.getTrimmedQueryParameter("checkin"))
            toDate = DateParser.parseDate(uri.getTrimmedQueryParameter("checkout"))
            this.adults = uri.getIntQueryParameter("adults") ?: adults
            this.children = children
            // Uppercased with the root locale and stripped of spaces, so "pool, wifi" becomes
            // "POOL,WIFI".
            facilities = uri.getTrimmedQueryParameter("amenities")?.uppercase(Locale.ROOT)?.replace(" ", "")
            apartmentTypes =
                uri.getTrimmedQueryParameter("propertyType")?.uppercase(Locale.ROOT)?.replace(" ", "")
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
            withoutRating = parseBoolean(uri.getTrimmedQueryParameter("withoutRating"))
            regionTags = uri.getTrimmedQueryParameter("regionTags")
            // The "dates" value is split on "~". With two or more parts, the first ten characters
            // of the first and second parts are parsed as ISO dates, replacing any checkin and
            // checkout read above.
            uri.getTrimmedQueryParameter("dates")
                ?.split("~")
                ?.let {
                    if (it.size > 1) {
                        // Be sure to take only dates with day precision if time specified
                        fromDate = TextFormatter.parseIsoDate(it[0].substring(0, 10))
                        toDate = TextFormatter.parseIsoDate(it[1].substring(0, 10))
                    }
                    // a trailing "+d-d" holds the flexibility in days
                    if (it.lastOrNull()?.contains("\\+\\d-\\d".toRegex()) == true) {
                        flexibility =
                            when (it.lastOrNull()?.takeLast(1)) {
                                "1" -> Flexibility.ONE_DAY
                                "2" -> Flexibility.TWO_DAYS
                                "3" -> Flexibility.THREE_DAYS
                                else -> Flexibility.EXACT_DATES
                            }
                    }
                }
            // publicId is copied as is, but includeGroupIds is read afterwards and overwrites it
            // with spaces removed when both are present.
            uri.getTrimmedQueryParameter("publicId")?.let {
                includeGroupIds = it
            }
            uri.getTrimmedQueryParameter("includeGroupIds")?.let {
                includeGroupIds = it.replace(" ", "")
            }
        }
    }
}
