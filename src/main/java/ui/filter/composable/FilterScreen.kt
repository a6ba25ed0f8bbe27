/*
 * Renders the filter sheet: it observes the view model's state flow, bundles the view model's
 * setter and toggle methods into one actions object, and draws a scaffold whose top bar holds a
 * drag handle, a titled bar with a close button and a divider. State flows from the view model
 * into FilterContent, and user input flows back through the actions into the view model. The
 * caller supplies the close and drag callbacks.
 */
package ui.filter.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.lifecycle.rememberFlowWithLifecycle
import modifiers.coloredShadow
import app.filter.FilterViewState
import app.search.filter.FilterActions
import app.theme.AppTheme
import app.theme.AppDimens as Dimens
import app.theme.ShadowColor
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.filter.viewmodel.FilterViewModel

/**
 * The view model defaults to one obtained through Hilt for the current ViewModelStoreOwner. Only
 * the close button calls onCancel, while onDrag is handed on to FilterContent inside the actions.
 */
@Composable
fun FilterScreen(
    model: FilterViewModel = hiltViewModel(),
    onCancel: () -> Unit,
    onDrag: (Boolean) -> Unit
) {
    // Until the flow emits, the screen renders a default FilterViewState, so the first frame shows
    // that state's filter values.
    val state = rememberFlowWithLifecycle(model.state).collectAsState(initial = FilterViewState())

    // The arguments are positional, so their order must match the FilterActions constructor;
    // swapping two callbacks of the same type would still compile but wire the wrong control.
    // onDrag is the only entry that doesn't come from the view model, and the object is rebuilt on
    // each recomposition.
    val actions = FilterActions(
        model::setPriceRange,
        model::setBedRoomCount,
        model::setBathRoomCount,
        model::setOnlyExpressBooking,
        model::setOnlyCancellable,
        model::toggleAmenity,
        model::togglePropertyType,
        model::togglePropertyView,
        model::togglePaymentMethod,
        model::toggleRegion,
        model::toggleSkiRegion,
        model::setOrderBy,
        model::setRating,
        model::setWithoutRating,
        model::setToBeachSliderValue,
        model::setToBeach,
        model::setToCoastSliderValue,
        model::setToCoast,
        model::setToCityCenterSliderValue,
        model::setToCityCenter,
        model::setToSkiAreaSliderValue,
        model::setToSkiArea,
        model::setToLakeSliderValue,
        model::setToLake,
        model::removeActiveFilter,
        model::refreshFilters,
        model::onReset,
        model::applyFilters,
        onDrag,
        model::togglePriceBucket
    )

    Scaffold(
        modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp)),
        topBar = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Drag handle
                Box(
                    modifier = Modifier
                        .padding(top = Dimens.handleTopPadding)
                        .height(4.dp)
                        .width(40.dp)
                        .background(AppTheme.colors.handle, RoundedCornerShape(16.dp))
                )
                // Zero elevation and a white background let the bar merge with the sheet, leaving
                // the divider below as the only separator.
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.filters))
                    },
                    modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp)),
                    navigationIcon = {
                        IconButton(onClick = onCancel) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    },
                    backgroundColor = Color.White,
                    elevation = 0.dp
                )
                // The divider is drawn at 35% opacity.
                Divider(modifier = Modifier.alpha(0.35f).coloredShadow(ShadowColor))
            }
        },
        backgroundColor = Color.White,
        content = {
            Column {
                // Reading state.value here means each new emission recomposes the filter content
                // with the latest state.
                FilterContent(state.value, actions)
            }
        }
    )
}
