/*
 * Provides a suspend function object that is launched with a coroutine scope. It first reports
 * which offer index became visible, then animates the camera to the matching marker.
 */
package app.map.composable

import androidx.compose.runtime.State
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import com.brarivia.brarivia.ui.map.MapScreenActions
import com.brarivia.brarivia.ui.map.MapScreenViewState
import kotlinx.coroutines.CoroutineScope

// Reports the visible offer and moves the camera to its marker.
internal class MapSelectMarkerCoroutine(
    private val actions: MapScreenActions,
    private val index: Int,
    private val state: State<MapScreenViewState>,
    private val cameraPositionState: CameraPositionState,

    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        actions.onOfferVisible(index)
        // The marker is matched by comparing its position field with the offer index, reading
        // state at run time. With no match the camera stays put, and with several matches the
        // first one wins.
        state.value.markerViewState.markers.find { it.position == index }?.let {
            // animate suspends until the camera move ends.
            cameraPositionState.animate(CameraUpdateFactory.newLatLng(it.latLng))
        }
    }
}
