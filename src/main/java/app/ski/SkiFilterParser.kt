/*
 * Turns the rating query parameters of a URI into ski search criteria for the region given at
 * construction, keeping each of nine filter types whose rating meets that type's threshold.
 */
package app.ski

import android.net.Uri
import com.brarivia.brarivia.data.domain.theme.RegionWithCount

class SkiFilterParser(private val region: RegionWithCount) {

    fun parseFilters(uri: Uri): SkiSearchCriteria {
        val filters = mutableListOf<SkiFilterType>()

        listOf(
            SkiFilterType.Parking,
            SkiFilterType.SizeRating,
            SkiFilterType.SlopeVariety,
            SkiFilterType.Gastronomy,
            SkiFilterType.ApresSki,
            SkiFilterType.SnowReliability,
            SkiFilterType.FamilyFriendly,
            SkiFilterType.BeginnerFriendly,
            SkiFilterType.AdvancedFriendly
        ).forEach {
            // A missing or non-numeric parameter counts as 0, which is below every threshold, so
            // that type is dropped; for example apresSki=4.5 keeps ApresSki (4.5 ≥ 4.0) while
            // familyFriendly=2 drops FamilyFriendly (2 < 3.0).
            val rating = uri.getQueryParameter(it.id)?.toFloatOrNull() ?: 0f
            if (rating >= it.value) {
                filters.add(it)
            }
        }

        // Filters come out in the fixed order of the list above, not in the order they appear in
        // the URI.
        return SkiSearchCriteria(region, filters)
    }
}
