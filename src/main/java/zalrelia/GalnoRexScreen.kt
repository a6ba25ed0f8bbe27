/*
 * Shows a guest-selection screen driven by a GuestViewModel. The screen collects the model's state
 * flow and wires the model's methods into a GalnoRexActions bundle. It lays out a white, rounded
 * Scaffold with a close button, a heading and GalnoRexContent, which gets both the current state
 * and the actions. Closing goes straight to the caller's onCancel without touching the model.
 */
package zalrelia

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.lifecycle.rememberFlowWithLifecycle
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.ui.guests.viewmodel.GuestViewModel
import galnorex.GalnoRexActions
import gueststate.GuestState

/**
 * The content lambda ignores the Scaffold's PaddingValues, which this suppression permits.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun GalnoRexScreen(model: GuestViewModel = viewModel(), onCancel: () -> Unit, onDrag: (isDragging: Boolean) -> Unit) {
    // Until the flow emits, a default GuestState() is rendered, so the first frame never waits on
    // the model.
    val state = rememberFlowWithLifecycle(model.stateFlow).collectAsState(initial = GuestState())
    // Bound method references route every user action to this model instance. onDrag is passed
    // through unchanged so the caller sees drag changes.
    val actions = GalnoRexActions(
        onBedRoomSelectionChanged = model::setBedrooms,
        onChildrenCountIncreased = model::notifyChildCount,
        onChildrenCountDecreased = model::removeLastChild,
        onAdultSelectionChanged = model::setAdults,
        onUpdateAgeAction = model::postChildSelected,
        onReset = model::resetGuests,
        onApply = model::applyGuests,
        onDrag = onDrag
    )
    // The Scaffold and the TopAppBar use the same white 16.dp rounded background, so the bar's
    // corners match the sheet.
    Scaffold(modifier = Modifier.background(
        color = Color.White,
        shape = RoundedCornerShape(16.dp)
    ), topBar = {
        TopAppBar(
            title = {},
            modifier = Modifier.background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            ),
            navigationIcon = {
                IconButton(onClick = onCancel) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            },
            backgroundColor = Color.White,
            elevation = 0.dp
        )
    }, backgroundColor = Color.White, content = {
        Column {
            // The heading sits above the content in the same Column and is padded by the theme's
            // screenPadding.
            Text(
                text = stringResource(com.brarivia.brarivia.R.string.apartment_details_who_is_coming),
                modifier = Modifier.padding(AppDimens.screenPadding),
                style = AppTheme.typography.heading
            )
            // Reading state.value here makes this call recompose on each new GuestState.
            GalnoRexContent(state.value, actions = actions)
        }
    })
}
