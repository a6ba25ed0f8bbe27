/*
 * Shows a full-screen Google Map driven by the view model's UI state, which starts as
 * MapScreenViewState.EMPTY until the flow first emits. When the map loads, the camera is fitted to
 * the current search viewport. Markers, a top bar and a bottom section are layered over the map
 * inside one Box. Two pieces of local state tie these together: the selected marker index and a
 * flag that shows the search-this-area button. A hand gesture on the map sets the flag, and a
 * search resets the selection and sends the visible bounds to the search action.
 */
package app.map.composable

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.compose.lifecycle.rememberFlowWithLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.map.MapScreenActions
import com.brarivia.brarivia.ui.map.MapScreenViewModel
import com.brarivia.brarivia.ui.map.MapScreenViewState
import kotlinx.coroutines.launch

@Composable
fun MapScreenContent(
    modifier: Modifier = Modifier,
    viewModel: MapScreenViewModel,
    mapScreenActions: MapScreenActions,
    navigateUp: () -> Unit,
) {
    val viewState = rememberFlowWithLifecycle(viewModel.uiState)
        .collectAsState(initial = MapScreenViewState.EMPTY)
    val state by viewState
    // Each missing viewport coordinate falls back to 0.0. With no viewport at all, the bounds
    // collapse to the single point (0, 0). The bounds are rebuilt on every recomposition from the
    // current state.
    val initialBounds = LatLngBounds(
        LatLng(
            state.searchState.viewport?.southwest?.lat?.toDouble() ?: 0.0,
            state.searchState.viewport?.southwest?.lng?.toDouble() ?: 0.0
        ),
        LatLng(
            state.searchState.viewport?.northeast?.lat?.toDouble() ?: 0.0,
            state.searchState.viewport?.northeast?.lng?.toDouble() ?: 0.0
        )
    )

    val coroutineScope = rememberCoroutineScope()
    val mapUiSettings = remember { MapUiSettings() }
    // The saver keeps the camera position across configuration changes and saved-state
    // restoration, so the map does not jump back to its default position.
    val map = rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState() }
    // This is not remembered, so in dark theme the night style raw resource is loaded again each
    // time this code recomposes.
    val mapProperties = if (isSystemInDarkTheme()) {
        MapProperties(
            mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                LocalContext.current,
                R.raw.mapstyle_night
            )
        )
    } else {
        MapProperties()
    }
    // True means the top section shows its search button. The gesture effect below sets it, and
    // each search flips it.
    var searchArea by remember {
        mutableStateOf(false)
    }
    // The index is taken from the tapped marker's position and reset to 0 on every search. The
    // bottom section receives it to know which entry is selected.
    var selectedMarkerIndex by remember {
        mutableStateOf(0)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            GoogleMap(
                cameraPositionState = map,
                properties = mapProperties,
                uiSettings = mapUiSettings,
                onMapLoaded = {
                    // Fit the camera to the viewport of the current search
                    coroutineScope.launch {
                        // The 16 is the padding in pixels kept between the bounds and the map
                        // edges. The animation uses whatever bounds were built in the composition
                        // that supplied this callback.
                        map.animate(CameraUpdateFactory.newLatLngBounds(initialBounds, 16))
                    }
                },
                contentPadding = PaddingValues(
                    bottom = dimensionResource(id = R.dimen.map_pre_measure_bottom_padding)
                )
            ) {
                MapMarkersSection(
                    state.markerViewState,
                    { item ->
                        selectedMarkerIndex = item.position
                        // The selection is stored before the action runs, so the bottom section's
                        // next recomposition already reflects the tapped marker.
                        mapScreenActions.onMarkerClick(item)
                    }
                )
            }
            Box(
                modifier = Modifier.statusBarsPadding()
            ) {
                // In onSearch, the projection is null until the map has been laid out. In that
                // case no search is sent, but the index reset and the flag toggle still happen.
                MapScreenTopSection(
                    modifier = Modifier.fillMaxWidth(),
                    activeFilterCount = state.searchState.filterCount,
                    isSearchBarVisible = state.searchState.loading,
                    showSearchButton = searchArea,
                    navigateUp = navigateUp,
                    navigateToFilter = mapScreenActions.navigateToFilter,
                    onSearch = {
                        selectedMarkerIndex = 0
                        searchArea = !searchArea
                        map.projection?.let { projection ->
                            mapScreenActions.onSearch.invoke(projection.visibleRegion.latLngBounds)
                        }
                    }
                )
            }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
            ) {
                // The coroutine is given the State object itself rather than a snapshot, together
                // with the camera state, and runs in this composition's scope. It is therefore
                // cancelled when the screen leaves composition.
                MapScreenBottomSection(
                    state,
                    mapScreenActions,
                    { index ->
                        coroutineScope.launch(
                            block = MapSelectMarkerCoroutine(mapScreenActions, index, viewState, map)
                        )
                    },
                    selectedMarkerIndex
                )
            }
            // Offer a new search once the user has moved the map by hand
            LaunchedEffect(map.isMoving) {
                // The effect restarts whenever isMoving changes and acts only once movement stops.
                // Camera moves started by code, such as the initial fit, do not report a gesture
                // reason, so they leave the button hidden.
                if (!map.isMoving && map.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE && !searchArea) {
                    searchArea = true
                }
            }
        }
    }
}
