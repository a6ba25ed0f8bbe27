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
import widget.ErrorScreen
import widget.LoadingScreen

/**
 * Shows the header, a weighted body and a footer; the body takes all height left between header
 * and footer.
 */
@Composable
fun FilterContent(filterState: FilterViewState, actions: FilterActions) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The header is hidden while an error is shown, but kept during loading.
        if (filterState.error == null) {
            FilterHeader(filterState, actions)
        }
        // Weight 1f lets the body fill the space so the footer stays pinned at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            if (filterState.isLoading) {
                LoadingScreen()
            } else if (filterState.error != null) {
                ErrorScreen()
            } else if (filterState.items.isNotEmpty()) {
                FilterSections(filterState, actions)
            }
        }
        // Reset and apply are enabled only when neither loading nor error is active.
        FilterFooter(
            filterState.hasSelectedFilters,
            !(filterState.isLoading || filterState.error != null),
            { actions.onReset() },
            { actions.onApply() },
        )
    }
}

@Composable
fun FilterSections(filterState: FilterViewState, actions: FilterActions) {
    val scrollState = rememberScrollState()
    // derivedStateOf recomposes only when the top-or-not result flips, not on every scrolled
    // pixel.
    val isAtTop by remember { derivedStateOf { scrollState.value == 0 } }
    // Reports whether the list is scrolled to its top
    if (isAtTop) {
        // This runs on each recomposition of this function, so the same value may be reported more
        // than once.
        actions.toCityCenterChangeFinished(true)
    } else {
        actions.toCityCenterChangeFinished(false)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 12.dp)
            .verticalScroll(scrollState)
    ) {
        // Sections appear in the order of filterState.items; Map, Sorting and unknown kinds draw
        // nothing.
        for (item in filterState.items) {
            when (item) {
                is FilterItem.Price -> PriceSection(item, filterState, actions)
                is FilterItem.Rooms -> RoomsSection(item, filterState, actions)
                is FilterItem.PropertyTypes -> PropertyTypesSection(item, filterState, actions)
                is FilterItem.Amenities -> AmenitiesSection(item, filterState, actions)
                is FilterItem.Rating -> RatingSection(item, filterState, actions)
                is FilterItem.Providers -> ProvidersSection(item, filterState, actions)
                is FilterItem.CityCenterDistance -> CityCenterDistanceSection(item, filterState, actions)
                is FilterItem.Deals -> DealsSection(item, filterState, actions)
                // Not shown as a section
                is FilterItem.Map -> Unit
                is FilterItem.Pets -> PetsSection(item, filterState, actions)
                is FilterItem.Cancellation -> CancellationSection(item, filterState, actions)
                // Not shown as a section
                is FilterItem.Sorting -> Unit
                is FilterItem.Payment -> PaymentSection(item, filterState, actions)
                is FilterItem.Themes -> ThemesSection(item, filterState, actions)
                else -> Unit
            }
        }
    }
}
