/*
 * Renders one filter section holding a distance slider for whichever destination type the given
 * item carries: beach, lake, coast, ski area or city center. Each branch reads its own slider
 * value from FilterViewState, falling back to 100f when it is null, and passes that value with the
 * item's distanceSelection list to DistanceSelector to build the label text. While the user drags,
 * the raw value goes to that type's Changed action. When the drag ends, the value is mapped to a
 * selection whose id, possibly null, goes to that type's ChangeFinished action, and then onRefresh
 * is called.
 */
package ui.filter.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.brarivia.brarivia.data.domain.filter.FilterType

import filters.DistanceSelector

import app.filter.FilterItem
import app.filter.FilterViewState
import app.search.filter.FilterActions

/**
 * The slider range is fixed at 0f..100f for every type, while steps comes from the item's list: a
 * distanceSelection of 5 entries gives steps = 4, and an empty list gives -1. The composable keeps
 * no state of its own. The position it shows comes only from filterState, so the slider moves only
 * when the caller supplies a new FilterViewState.
 */
@Composable
fun MaxDistance(
    filterV2: FilterItem.Distance,
    filterState: FilterViewState,
    actions: FilterActions,
) {
    // The title is shown only when the item asks for a header.
    FilterSection(
        modifier = Modifier.fillMaxWidth(),
        header =
            if (filterV2.isHeaderNeeded) {
                // No header content is built in this function; when a header is needed, it comes
                // entirely from MaxDistanceSingletons.lambda1.
                MaxDistanceSingletons.lambda1
            } else {
                null
            },
        content = {
            // One distance slider per supported filter type; other types render nothing.
            when (filterV2.type) {
                // Each branch compares filterV2.type with the type property of a FilterType entry,
                // not with the entry itself. An item whose type matches none of the five values
                // falls through to the empty else, so FilterSection gets a content block that
                // draws nothing.
                FilterType.TO_BEACH.type -> {
                    // Example: with toBeachSliderValue null, the slider sits at 100f and the label
                    // is formatted for 100f. On release, findSelection also looks up 100f, and if
                    // it finds no matching entry, onToBeachChangeFinished receives null. onRefresh
                    // is called after the finished action, never before it.
                    BeachDistanceRange(
                        title = stringResource(FilterType.TO_BEACH.title),
                        steps = (filterV2.distanceSelection.size - 1),
                        selectedMeters = filterState.toBeachSliderValue ?: 100f,
                        range = 0f..100f,
                        label =
                            DistanceSelector.formatLabel(
                                LocalContext.current,
                                filterState.toBeachSliderValue ?: 100f,
                                filterV2.distanceSelection,
                            ),
                        onDistanceChanged = { actions.onToBeachChanged(it) },
                        onValueChangeFinished = {
                            val selection =
                                DistanceSelector.findSelection(
                                    filterState.toBeachSliderValue ?: 100f,
                                    filterV2.distanceSelection,
                                )
                            actions.onToBeachChangeFinished(selection?.id)
                            actions.onRefresh()
                        },
                    )
                }

                // Mirrors the beach branch, with toLakeSliderValue as the value source and
                // onToLakeChanged and onToLakeChangeFinished as its actions.
                FilterType.TO_LAKE.type -> {
                    LakeDistanceRange(
                        title = stringResource(FilterType.TO_LAKE.title),
                        steps = (filterV2.distanceSelection.size - 1),
                        selectedMeters = filterState.toLakeSliderValue ?: 100f,
                        range = 0f..100f,
                        label =
                            DistanceSelector.formatLabel(
                                LocalContext.current,
                                filterState.toLakeSliderValue ?: 100f,
                                filterV2.distanceSelection,
                            ),
                        onDistanceChanged = { actions.onToLakeChanged(it) },
                        onValueChangeFinished = {
                            val selection =
                                DistanceSelector.findSelection(
                                    filterState.toLakeSliderValue ?: 100f,
                                    filterV2.distanceSelection,
                                )
                            actions.onToLakeChangeFinished(selection?.id)
                            actions.onRefresh()
                        },
                    )
                }

                // Mirrors the beach branch, with toCoastSliderValue as the value source and the
                // onToCoast action pair.
                FilterType.TO_COAST.type -> {
                    CoastDistanceRange(
                        title = stringResource(FilterType.TO_COAST.title),
                        steps = (filterV2.distanceSelection.size - 1),
                        selectedMeters = filterState.toCoastSliderValue ?: 100f,
                        range = 0f..100f,
                        label =
                            DistanceSelector.formatLabel(
                                LocalContext.current,
                                filterState.toCoastSliderValue ?: 100f,
                                filterV2.distanceSelection,
                            ),
                        onDistanceChanged = { actions.onToCoastChanged(it) },
                        onValueChangeFinished = {
                            val selection =
                                DistanceSelector.findSelection(
                                    filterState.toCoastSliderValue ?: 100f,
                                    filterV2.distanceSelection,
                                )
                            actions.onToCoastChangeFinished(selection?.id)
                            actions.onRefresh()
                        },
                    )
                }

                FilterType.TO_SKI_AREA.type -> {
                    // As in every branch, the state field is read three times, for the slider
                    // position, the label and the lookup on release, each with its own 100f
                    // fallback. Changing the default means editing all three reads, or the label
                    // and the stored selection can disagree with the slider.
                    SkiAreaDistanceRange(
                        title = stringResource(FilterType.TO_SKI_AREA.title),
                        steps = (filterV2.distanceSelection.size - 1),
                        selectedMeters = filterState.toSkiAreaSliderValue ?: 100f,
                        range = 0f..100f,
                        label =
                            DistanceSelector.formatLabel(
                                LocalContext.current,
                                filterState.toSkiAreaSliderValue ?: 100f,
                                filterV2.distanceSelection,
                            ),
                        onDistanceChanged = { actions.onToSkiAreaChanged(it) },
                        onValueChangeFinished = {
                            val selection =
                                DistanceSelector.findSelection(
                                    filterState.toSkiAreaSliderValue ?: 100f,
                                    filterV2.distanceSelection,
                                )
                            actions.onToSkiAreaChangeFinished(selection?.id)
                            actions.onRefresh()
                        },
                    )
                }

                FilterType.TO_CITY_CENTER.type -> {
                    // The city-center branch uses toCityCenterSliderValue and the onToCityCenter
                    // action pair; like the others, it resolves a selection id only when the drag
                    // ends, not on each change.
                    CityCenterDistanceRange(
                        title = stringResource(FilterType.TO_CITY_CENTER.title),
                        steps = (filterV2.distanceSelection.size - 1),
                        selectedMeters = filterState.toCityCenterSliderValue ?: 100f,
                        range = 0f..100f,
                        label =
                            DistanceSelector.formatLabel(
                                LocalContext.current,
                                filterState.toCityCenterSliderValue ?: 100f,
                                filterV2.distanceSelection,
                            ),
                        onDistanceChanged = { actions.onToCityCenterChanged(it) },
                        onValueChangeFinished = {
                            val selection =
                                DistanceSelector.findSelection(
                                    filterState.toCityCenterSliderValue ?: 100f,
                                    filterV2.distanceSelection,
                                )
                            actions.onToCityCenterChangeFinished(selection?.id)
                            actions.onRefresh()
                        },
                    )
                }

                else -> {}
            }
        },
    )
}
