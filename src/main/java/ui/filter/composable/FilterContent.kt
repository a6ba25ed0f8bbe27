/*
 * Draws the filter panel from a FilterViewState: a header shown only when there is no fetch error,
 * a middle area showing loading, error or the filter sections, and a footer whose reset and apply
 * callbacks go to FilterActions. FilterSections lays the filter items out in a scrollable column,
 * passing each FilterItem subtype to its own composable along with the same state and actions. It
 * also tells actions.onDrag whether the column is at its top. State is only read here; every
 * change goes through actions.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.FilterItem
import app.filter.FilterViewState
import app.search.filter.FilterActions
import com.brarivia.designsystem.composable.BrariviaErrorScreen as ErrorScreen
import com.brarivia.designsystem.composable.BrariviaLoadingScreen as LoadingScreen

@Composable
fun FilterContent(filterState: FilterViewState, actions: FilterActions) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The header is left out whenever fetchError is set, even while loading.
        if (filterState.fetchError == null) {
            FilterHeader(filterState, actions)
        }
        // weight(1f) gives this box whatever height the header and footer leave, so the footer
        // stays at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            // Loading is checked first, so it wins over an error; when neither applies and filters
            // is empty, the box stays blank.
            if (filterState.loading) {
                LoadingScreen()
            } else if (filterState.fetchError != null) {
                ErrorScreen()
            } else if (filterState.filters.isNotEmpty()) {
                FilterSections(filterState, actions)
            }
        }
        // The first flag is true when any filter is active; the second is false while loading or
        // after a fetch error.
        FilterFooter(
            filterState.activeFilters.isNotEmpty(),
            !(filterState.loading || filterState.fetchError != null),
            { actions.onReset() },
            { actions.onApply() },
        )
    }
}

@Composable
fun FilterSections(filterState: FilterViewState, actions: FilterActions) {
    val scrollState = rememberScrollState()
    // derivedStateOf recomposes only when the boolean flips, not on every scrolled pixel; offset 0
    // means top.
    val isAtTop by remember { derivedStateOf { scrollState.value == 0 } }
    // Reports whether the list is scrolled to its top
    if (isAtTop) {
        // This runs during composition, so onDrag is called again on each recomposition, not only
        // on a change.
        actions.onDrag(true)
    } else {
        actions.onDrag(false)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 12.dp)
            .verticalScroll(scrollState)
    ) {
        // Sections appear in the order of filterState.filters; Sort draws nothing.
        for (item in filterState.filters) {
            // Subtypes not listed here fall through to else and draw nothing.
            when (item) {
                is FilterItem.Price -> PriceSection(item, filterState, actions)
                is FilterItem.PriceBuckets -> PriceBuckets(item, filterState, actions)
                is FilterItem.Room -> Rooms(item, filterState, actions)
                is FilterItem.PropertyType -> PropertyTypes(item, filterState, actions)
                is FilterItem.Amenities -> Amenities(item, filterState, actions)
                is FilterItem.Rating -> RatingSection(item, filterState, actions)
                is FilterItem.DirectBooking -> BookOnBrarivia(item, filterState, actions)
                is FilterItem.Distance -> MaxDistance(item, filterState, actions)
                is FilterItem.RegionId -> NearByRegions(item, filterState, actions)
                is FilterItem.SkiRegionId -> NearBySkiRegions(item, filterState, actions)
                is FilterItem.FreeCancellation -> FreeCancellation(item, filterState, actions)
                // Not shown as a section
                is FilterItem.Sort -> Unit
                is FilterItem.PaymentMethod -> PaymentMethods(item, filterState, actions)
                is FilterItem.PropertyView -> PropertyViews(item, filterState, actions)
                else -> Unit
            }
        }
    }
}
