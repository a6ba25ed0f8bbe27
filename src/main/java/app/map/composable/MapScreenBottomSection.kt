/*
 * Chooses what the map screen's bottom area shows from the search state: a no-offers message, a
 * loading placeholder, or the offer list wired to the screen's like and open-offer actions. The
 * visible-offer callback and selected index pass straight through to the list.
 */
package app.map.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import com.brarivia.brarivia.ui.map.MapScreenActions
import com.brarivia.brarivia.ui.map.MapScreenViewState
import androidx.compose.foundation.layout.padding

@Composable
internal fun MapScreenBottomSection(
    mapState: MapScreenViewState,
    mapScreenActions: MapScreenActions,
    offerVisible: (Int) -> Unit,
    selectedOfferIndex: Int,
) {
    // This padding goes only to the two placeholder views; the offer list is called without a
    // modifier.
    val customModifier: Modifier = Modifier.padding(AppDimens.spacing)

    // The no-offers check runs before loading, so when both flags are set the no-offers view wins.
    when {
        mapState.searchState.isNoOffers -> {
            MapScreenNoOffersItemView(modifier = customModifier)
        }
        mapState.searchState.loading -> {
            MapScreenOffersLoadingItem(
                modifier = customModifier,
            )
        }
        else -> {
            MapScreenOffersList(
                offerListViewState = mapState.offerListViewState,
                offerFavoriteToggle = mapScreenActions.onOfferLike,
                offerClick = mapScreenActions.navigateToOffer,
                offerVisible = offerVisible,
                offerIndex = selectedOfferIndex,
            )
        }
    }
}
