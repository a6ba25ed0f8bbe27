/*
 * Holds search, marker and offer-list state together as one screen state.
 */
package com.brarivia.brarivia.ui.map

data class MapScreenViewState(
    val searchState: SearchState = SearchState(),
    val markerViewState: MarkerViewState = MarkerViewState(),
    val offerListViewState: OfferListViewState = OfferListViewState(),
) {
    companion object {
        /**
         * Built from all defaults, so EMPTY equals MapScreenViewState().
         */
        val EMPTY = MapScreenViewState()
    }
}
