/*
 * Markers plus the selected marker's id, null when none is selected.
 */
package com.brarivia.brarivia.ui.map

import presentation.map.MapMarkerPresentationItem

data class MarkerViewState(
    val markers: List<MapMarkerPresentationItem> = listOf(),
    val selectedMarkerId: String? = null
)
