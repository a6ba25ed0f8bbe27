/*
 * Draws one map marker for each entry in the marker view state. The selected marker gets a
 * distinct icon and a higher draw order, and each tap is passed on to the caller.
 */
package app.map.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.brarivia.brarivia.ui.map.MarkerViewState
import map.marker.MarkerIconFactory
import presentation.map.MapMarkerPresentationItem

@Composable
fun MapMarkersSection(
    state: MarkerViewState,
    onClickMarker: (MapMarkerPresentationItem) -> Unit
) {
    val ctx = LocalContext.current
    // The icon factory is built once with the current context and kept across recompositions, so
    // every marker shares the same factory.
    val iconFactory = remember { mutableStateOf(MarkerIconFactory(ctx)) }

    for (marker in state.markers) {
        // When no marker id equals selectedMarkerId, every marker gets the normal icon and zIndex
        // 0.
        val isMarkerSelected = marker.id == state.selectedMarkerId

        // Returning true from onClick marks the tap as handled, so the map's default marker-click
        // behaviour is skipped; zIndex 999 draws the selected marker above the others at 0.
        Marker(
            state = MarkerState(marker.latLng),
            icon = if (isMarkerSelected) {
                iconFactory.value.createAlternateMarkerIcon(marker.text)
            } else {
                iconFactory.value.createMarkerIcon(marker.text)
            },
            onClick =  {
                onClickMarker(marker)
                true
            },
            zIndex = if (isMarkerSelected) 999f else 0f
        )
    }
}
