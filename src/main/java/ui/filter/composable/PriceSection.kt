/*
 * Price filter section showing the chosen range as text above a range slider over the section's
 * priceSelection. During a drag only local state changes, and the subheader follows it. The
 * actions hear of the range only on release, followed by a refresh.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.filter.FilterItem
import app.filter.FilterViewState
import app.search.filter.FilterActions
import app.theme.AppTheme

/**
 * Price range slider. An unset bound shows at the end of the range; the chosen range is sent
 * once, when the drag ends, followed by a refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PriceSection(
    filterV2: FilterItem.Price,
    filterState: FilterViewState,
    actions: FilterActions,
) {
    val selection = filterV2.priceSelection
    // Example: with minPrice null and a 0..500 range, start is 0; with maxPrice 300, end is 300.
    val start = filterState.minPrice?.toFloat() ?: selection.range.start
    val end = filterState.maxPrice?.toFloat() ?: selection.range.endInclusive
    // Keyed on start and end, so new bounds from the state reset the dragged values, while other
    // recompositions keep the current drag.
    var values by remember(start, end) { mutableStateOf(start..end) }
    // The subheader and the release both truncate to Int, so 149.7 shows and is sent as 149.
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header = {
            Text(text = stringResource(filterV2.title))
        },
        subHeader = {
            Text(text = "${values.start.toInt()} - ${values.endInclusive.toInt()} ${selection.unit}")
        },
        content = {
            RangeSlider(
                value = values,
                onValueChange = { values = it },
                valueRange = selection.range,
                // steps counts the stops between the ends, e.g. 0..100 by 10 gives 9.
                steps = if (selection.steps > 0) {
                    ((selection.range.endInclusive - selection.range.start) / selection.steps).toInt() - 1
                } else {
                    // A step size that is not positive gives a continuous slider. coerceAtLeast
                    // also turns a step larger than the range into 0, e.g. 0..100 by 200 gives -1,
                    // which becomes 0.
                    0
                }.coerceAtLeast(0),
                enabled = selection.enabled,
                onValueChangeFinished = {
                    actions.onPriceRangeChanged(values.start.toInt(), values.endInclusive.toInt())
                    actions.onRefresh()
                },
                colors = SliderDefaults.colors(
                    thumbColor = AppTheme.colors.primary,
                    activeTrackColor = AppTheme.colors.primary,
                ),
            )
        },
    )
}
