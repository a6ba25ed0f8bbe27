/*
 * Turns each active filter into chip text and draws that chip. activeFilterFormatter reads the
 * name carried by list filters, or the current value in FilterViewState for single-value filters.
 * distanceText converts a stored distance id into a labelled string, using the options of the
 * matching distance section in the state's filters. A null result means there is no value to show.
 */
package ui.filter.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.FilterItem
import app.filter.FilterViewState
import app.theme.AppTheme
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.filter.FilterType
import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter
import filters.DistanceSelector

/**
 * One active-filter chip: its text and a close icon. A tap anywhere on the chip runs
 * onClickAction.
 */
@Composable
fun showFilterItemChip(text: String, onClickAction: () -> Unit) {
    // clickable comes before padding, so the padded area is tappable too.
    Row(
        modifier = Modifier
            .clickable(onClick = onClickAction)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, style = AppTheme.typography.body)
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.primary,
        )
    }
}

/**
 * The chip text for an active filter: the option name for list filters, the chosen value for
 * counts, prices, ratings and distances, and the section title for on/off filters. Null when the
 * value the chip stands for is not set.
 */
@Composable
fun activeFilterFormatter(filter: PossibleActiveFilter, filterState: FilterViewState): String? =
    when (filter) {
        is PossibleActiveFilter.AmenitiesActive -> filter.name
        is PossibleActiveFilter.PaymentMethodActive -> filter.name
        is PossibleActiveFilter.PriceBucketActive -> filter.name
        is PossibleActiveFilter.PropertyTypeActive -> filter.name
        is PossibleActiveFilter.PropertyViewActive -> filter.name
        is PossibleActiveFilter.RegionIdActive -> filter.name
        is PossibleActiveFilter.SkiRegionIdActive -> filter.name
        // Example: a bedRoomCount of 2 gives "2" followed by the bedrooms string, and null gives
        // no text.
        PossibleActiveFilter.BedRoomActive ->
            filterState.bedRoomCount?.let { "$it ${stringResource(R.string.bedrooms)}" }
        PossibleActiveFilter.BathRoomActive ->
            filterState.bathRoomCount?.let { "$it ${stringResource(R.string.bathrooms)}" }
        // Only when both bounds are null is there no text. A missing minimum shows as 0 and a
        // missing maximum as "+", so a max of 300 alone gives "0 - 300" and a min of 50 alone
        // gives "50 - +".
        PossibleActiveFilter.PriceActive ->
            if (filterState.minPrice == null && filterState.maxPrice == null) {
                null
            } else {
                "${filterState.minPrice ?: 0} - ${filterState.maxPrice?.toString() ?: "+"}"
            }
        // The label comes from the first Rating section whose findRating matches. If none matches,
        // the raw rating number is shown, followed by the "and up" text.
        PossibleActiveFilter.RatingActive ->
            filterState.rating?.let { rating ->
                val name = filterState.filters.filterIsInstance<FilterItem.Rating>()
                    .firstNotNullOfOrNull { it.findRating(rating)?.name }
                "${name ?: rating} ${stringResource(R.string.and_up)}"
            }
        // The on/off cases below never return null, whatever the state holds.
        PossibleActiveFilter.WithoutRatingActive -> stringResource(R.string.show_properties_without_reviews)
        PossibleActiveFilter.FreeCancellationActive -> stringResource(FilterType.FREE_CANCELLATION.title)
        PossibleActiveFilter.BookOnBrariviaActive -> stringResource(FilterType.BRARIVIA_BOOKING.title)
        // Each distance case pairs its own FilterType with the matching state field, so the title
        // and options belong to the same distance.
        PossibleActiveFilter.ToBeachActive -> distanceText(FilterType.TO_BEACH, filterState.toBeach, filterState)
        PossibleActiveFilter.ToLakeActive -> distanceText(FilterType.TO_LAKE, filterState.toLake, filterState)
        PossibleActiveFilter.ToCoastActive -> distanceText(FilterType.TO_COAST, filterState.toCoast, filterState)
        PossibleActiveFilter.ToCityCenterActive ->
            distanceText(FilterType.TO_CITY_CENTER, filterState.toCityCenter, filterState)
        PossibleActiveFilter.ToSkiAreaActive ->
            distanceText(FilterType.TO_SKI_AREA, filterState.toSkiArea, filterState)
    }

/**
 * "<section title>: <distance>", with the distance looked up among the options of that distance
 * type.
 */
@Composable
private fun distanceText(type: FilterType, distanceId: Double?, filterState: FilterViewState): String? {
    // An unset distance gives no text.
    if (distanceId == null) return null
    // Sections are matched by comparing their type with type.type. When none matches,
    // formatSelectedDistance receives an empty option list.
    val options = filterState.filters.filterIsInstance<FilterItem.Distance>()
        .firstOrNull { it.type == type.type }?.distanceSelection.orEmpty()
    // Example: for TO_BEACH with id 500, the text is the section title, a colon, and whatever
    // formatSelectedDistance returns for 500.
    return "${stringResource(type.title)}: ${
        DistanceSelector.formatSelectedDistance(LocalContext.current, distanceId, options)
    }"
}
