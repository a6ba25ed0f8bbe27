/*
 * Shows the offers as a horizontally snapping row of cards and keeps the row in step with an
 * outside index in both directions. When the user scrolls, the index of the first visible item is
 * passed to offerVisible. When offerIndex changes, the row animates to that item. Each card's
 * favourite state comes from the view state's favorites collection, and taps and favourite toggles
 * go to the caller's callbacks.
 */
package app.map.composable

import app.extensions.visibleItems
import app.theme.AppDimens
import com.brarivia.brarivia.ui.map.OfferListViewState
import presentation.map.MapOfferPresentationItem
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MapScreenOffersList(
    modifier: Modifier = Modifier,
    offerListViewState: OfferListViewState,
    offerFavoriteToggle: (MapOfferPresentationItem) -> Unit,
    offerClick: (String) -> Unit,
    offerVisible: (Int) -> Unit,
    offerIndex: Int,
) {

    val lazyListState = rememberLazyListState()
    // Holds the last index passed to offerVisible so the same offer is not reported twice in a
    // row. It starts at 0, so the first offer is not reported when the row first appears.
    var lastOffer by remember { mutableStateOf(0) }
    val layoutInfo = remember { derivedStateOf { lazyListState.layoutInfo } }

    // Notifies offerVisible whenever the first visible offer changes
    LaunchedEffect(layoutInfo) {
        // The block is read again whenever the list state changes, and distinctUntilChanged lets
        // only real changes in the visible set reach collect.
        snapshotFlow { lazyListState.visibleItems(50f) }
            .distinctUntilChanged()
            .collect { visibleItems ->
                visibleItems.firstOrNull()?.let { item ->
                    if (item.index != -1 && item.index != lastOffer) {
                        lastOffer = item.index
                        offerVisible(item.index)
                    }
                }
            }
    }

    // Runs again whenever offerIndex changes, and the new run cancels any scroll animation still
    // going for the old value.
    LaunchedEffect(offerIndex) {
        lazyListState.animateScrollToItem(offerIndex)
    }

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(AppDimens.spacing),
        flingBehavior = rememberSnapFlingBehavior(lazyListState),
    ) {
        items(offerListViewState.offers) { offer ->
            Card(
                shape = RoundedCornerShape(AppDimens.cardCornerRadius),
                elevation = AppDimens.cardElevation,
                modifier = Modifier
                    .padding(vertical = AppDimens.verticalSpacing, horizontal = AppDimens.spacing)
                    .fillParentMaxWidth(0.9f),
            ) {
                // Computed for each card on every composition, so a change to favorites updates
                // the like state shown.
                val isFavorite = offerListViewState.favorites.contains(offer.id)
                MapScreenOfferItemView(
                    offer = offer,
                    isLiked = isFavorite,
                    offerClick = offerClick,
                    offerLiked = offerFavoriteToggle
                )
            }
        }
    }
}
