/*
 * Groups the map screen's callbacks into one value passed as a unit; onSearch receives
 * LatLngBounds, while navigateToOffer receives only a String.
 */
package com.brarivia.brarivia.ui.map

import com.google.android.gms.maps.model.LatLngBounds
import presentation.map.MapMarkerPresentationItem
import presentation.map.MapOfferPresentationItem

data class MapScreenActions(
    val onSearch: (LatLngBounds) -> Unit,
    val onMarkerClick: (MapMarkerPresentationItem) -> Unit,
    val onOfferVisible: (Int) -> Unit,
    val onOfferLike: (MapOfferPresentationItem) -> Unit,
    val navigateToOffer: (String) -> Unit,
    val navigateToFilter: () -> Unit
)
