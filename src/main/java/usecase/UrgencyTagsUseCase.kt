/*
 * The list is built lazily inside a Single, on whichever thread subscribes. It is made from the
 * query's dates and the searched region's tags, in the tags' order.
 */
package usecase

import app.search.model.SearchUrgency
import app.search.model.SearchUrgency.UrgencyType
import app.search.model.UrgencyExtras
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import io.reactivex.Single

/**
 * Builds the urgency hints shown above the search results: "add dates" for a query without a date
 * range, then one hint for each urgency tag the searched region carries.
 */
class UrgencyTagsUseCase {

    fun loadTags(searchQuery: SearchQuery, metadata: SearchResultMetadata): Single<List<SearchUrgency>> =
        Single.fromCallable {
            val urgencies = mutableListOf<SearchUrgency>()
            // A missing date on either side counts, so a query with only a start date still gets
            // the add-dates hint.
            if (searchQuery.fromDate == null || searchQuery.toDate == null) {
                urgencies.add(SearchUrgency(UrgencyType.TAG_URGENCY_ADD_DATES))
            }
            val region = metadata.searchRegion
            // With no region or no tags, only the possible add-dates hint remains.
            region?.tags.orEmpty().forEach { tag ->
                // Tags whose type names no known hint are skipped.
                val type = UrgencyType.values().find { it.name == tag.type } ?: return@forEach
                // Skipping this type means the add-dates hint comes only from the date check, so
                // it appears at most once.
                if (type == UrgencyType.TAG_URGENCY_ADD_DATES) return@forEach
                // The percentage uses the region's bookedPercentage first, then the tag value as
                // an integer, then 0. With no percentage, a value of "85" gives "85" and a value
                // of "high" gives "0".
                val extras = if (type == UrgencyType.TAG_URGENCY_REGION_BOOKED_OUT) {
                    UrgencyExtras.RegionBookedOutExtras(
                        region?.name.orEmpty(),
                        (region?.bookedPercentage ?: tag.value?.toIntOrNull() ?: 0).toString(),
                    )
                } else {
                    null
                }
                // Types other than booked-out carry no extras.
                urgencies.add(SearchUrgency(type, tag.value, extras))
            }
            urgencies
        }
}
