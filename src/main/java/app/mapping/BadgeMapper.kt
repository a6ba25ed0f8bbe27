/*
 * Picks one badge from a list of offer tag strings. Tags are kept only if they appear in the
 * ranked list and are ordered by their position there, and the first one left becomes an available
 * tag paired with a drawable resource. A null list, an empty list or a list with no ranked tag
 * yields the unavailable tag.
 */
package app.mapping

import app.offers.state.OfferTag
import com.brarivia.brarivia.R

/**
 * Maps offer tags to a single, ranked badge for the tile overlay.
 */
class BadgeMapper {

    // Tags that can be shown as a badge, ranked highest-first.
    private val rankedTags = listOf(
        "TAG_URGENCY_GENERAL_TOP_PARTNER_RATED",
        "TOP_RATED",
        "NICE_VIEWS",
        "VIEW_LANDMARK",
        "RECENTLY_BOOKED",
        "RARE_FIND",
        "NEW_PROPERTY",
        "ALMOST_BOOKED_OUT",
        "VIEW_SEA",
        "VIEW_LAKE",
        "VIEW_CITY",
        "VIEW_GARDEN",
        "VIEW_MOUNTAIN",
        "VIEW_RIVER",
        "VIEW_OCEAN",
        "VIEW_BEACH",
        "PRICE_GOOD_VALUE",
    )

    /**
     * Tags without their own case, such as TAG_URGENCY_GENERAL_TOP_PARTNER_RATED and TOP_RATED,
     * fall through to the top-rated drawable. GREEN_BADGE has a case but is not in rankedTags, so
     * pickTopBadge never passes it here.
     */
    private fun badgeIconRes(subType: String?): Int = when (subType) {
        "VIEW_MOUNTAIN" -> R.drawable.ic_view_mountain
        "VIEW_OCEAN", "VIEW_SEA" -> R.drawable.ic_view_ocean
        "VIEW_RIVER", "VIEW_LAKE" -> R.drawable.ic_view_lake
        "VIEW_BEACH" -> R.drawable.ic_view_beach
        "VIEW_GARDEN" -> R.drawable.ic_view_garden
        "VIEW_CITY" -> R.drawable.ic_view_city
        "VIEW_LANDMARK" -> R.drawable.ic_view_landmark
        "PRICE_GOOD_VALUE" -> R.drawable.ic_banner_good_deal
        "RECENTLY_BOOKED" -> R.drawable.ic_banner_recent
        "ALMOST_BOOKED_OUT" -> R.drawable.ic_banner_calendar
        "RARE_FIND" -> R.drawable.ic_banner_rare_find
        "NEW_PROPERTY" -> R.drawable.ic_banner_new
        "NICE_VIEWS" -> R.drawable.ic_banner_nice_views
        "GREEN_BADGE" -> R.drawable.ic_eco_generic
        else -> R.drawable.ic_banner_top_rated
    }

    fun pickTopBadge(from: List<String>?): OfferTag {
        if (from == null) return OfferTag.UnavailableOfferTag
        // A lower index in rankedTags wins. For example, with ["VIEW_CITY", "NICE_VIEWS", "FOO"],
        // FOO is dropped and NICE_VIEWS (index 2) beats VIEW_CITY (index 10).
        val topTag = from
            .filter { it in rankedTags }
            .sortedBy { rankedTags.indexOf(it) }
            .firstOrNull()

        return if (topTag != null) {
            OfferTag.AvailableOfferTag(
                tag = topTag,
                icon = badgeIconRes(topTag),
            )
        } else {
            OfferTag.UnavailableOfferTag
        }
    }
}
