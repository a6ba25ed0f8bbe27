/*
 * Builds the map screen by binding the view model's handlers into one actions object and rendering
 * the content full-size inside a surface.
 */
package app.map.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brarivia.brarivia.ui.map.MapScreenActions
import com.brarivia.brarivia.ui.map.MapScreenViewModel

@Composable
fun MapScreen(
    viewModel: MapScreenViewModel,
    navigateUp: () -> Unit,
) {
    // These method references bind to this viewModel instance, and the actions object is rebuilt
    // on every recomposition.
    val actions = MapScreenActions(
        onSearch = viewModel::onRedoSearch,
        onMarkerClick = viewModel::onMarkerClick,
        onOfferVisible = viewModel::onOfferVisible,
        onOfferLike = viewModel::onOfferLike,
        navigateToOffer = viewModel::navigateToOffer,
        navigateToFilter = viewModel::navigateToFilter
    )

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        // The view model, actions and navigateUp are passed positionally after the named modifier,
        // so their order must match the content's parameter list.
        MapScreenContent(
            modifier = Modifier
                .fillMaxSize(),
            viewModel,
            actions,
            navigateUp
        )
    }
}
