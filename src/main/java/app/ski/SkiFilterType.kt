/*
 * Declares the fixed set of ski filter kinds as parcelable singletons, so they can travel in
 * bundles and fragment arguments. Each kind carries the query parameter key the parser reads, a
 * string resource for its label, and the minimum rating a parameter value must reach for the
 * filter to apply. All thresholds are 4.0 except FamilyFriendly, which accepts a rating of 3.0.
 */
package app.ski

import android.os.Parcelable
import com.brarivia.brarivia.R
import kotlinx.parcelize.Parcelize

sealed class SkiFilterType(
    val id: String,
    val name: Int,
    val value: Float
) : Parcelable {
    @Parcelize
    object ApresSki : SkiFilterType("apresSki", R.string.theme_ski_filter_apresski, 4.0f)

    @Parcelize
    object FamilyFriendly : SkiFilterType("familyFriendly", R.string.theme_ski_filter_family_friendly, 3.0f)

    @Parcelize
    object BeginnerFriendly : SkiFilterType("beginnerFriendly", R.string.theme_ski_filter_beginner_friendly, 4.0f)

    @Parcelize
    object AdvancedFriendly : SkiFilterType("advancedFriendly",R.string.theme_ski_filter_advanced_friendly, 4.0f)

    @Parcelize
    object SnowReliability : SkiFilterType("snowReliability", R.string.theme_ski_filter_snow_reliability, 4.0f)

    @Parcelize
    object Gastronomy : SkiFilterType("gastronomy", R.string.theme_ski_filter_gastronomy, 4.0f)

    @Parcelize
    object Parking : SkiFilterType("parking", R.string.theme_ski_filter_parking, 4.0f)

    @Parcelize
    object SizeRating : SkiFilterType("sizeRating", R.string.theme_ski_filter_size_rating, 4.0f)

    @Parcelize
    object SlopeVariety : SkiFilterType("slopeVariety", R.string.theme_ski_filter_slope_variety, 4.0f)
}
