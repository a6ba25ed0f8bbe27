/*
 * Shows the amenities overview section only while the state is Available, fading it in and out.
 * The section is a title, the essential amenities list, an optional button to view all amenities,
 * and a divider. The button appears only when a click handler is passed, and its label includes
 * the state's total count.
 */
package amenities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details.EssentialAmenitiesState
import modifiers.coloredShadow
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import widget.NavigationButtonComponent

@Composable
fun EssentialAmenitiesOverviewComponent(
    modifier: Modifier = Modifier,
    state: EssentialAmenitiesState,
    onClick: (() -> Unit)? = null,
) {
    // Visibility follows the state type, so any change to or from Available runs the fade
    // animation.
    AnimatedVisibility(
        visible = state is EssentialAmenitiesState.Available,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(modifier = modifier) {
            // AnimatedVisibility keeps composing its content during the fade-out after the state
            // leaves Available, so this check both avoids drawing stale content and smart-casts
            // the state for the item below.
            if (state is EssentialAmenitiesState.Available) {
                EssentialAmenitiesOverviewItem(state = state, onClick = onClick)
                // Draws a 1dp line at 30% alpha, set below the item by the small spacing.
                Divider(
                    modifier = Modifier
                        .padding(top = AppDimens.spacingSmall)
                        .height(1.dp)
                        .alpha(0.3f)
                        .coloredShadow(AppColors.divider),
                )
            }
        }
    }
}

/**
 * Draws the title, the essential amenities from the state and, when a handler exists, a navigation
 * button.
 */
@Composable
private fun EssentialAmenitiesOverviewItem(
    state: EssentialAmenitiesState.Available,
    onClick: (() -> Unit)?,
) {
    Text(
        text = stringResource(R.string.apartment_details_what_this_place_offers),
        modifier = Modifier.fillMaxWidth(),
        style = AppTheme.typography.titleMedium
    )
    EssentialAmenitiesList(
        amenities = state.essentialAmenities,
    )
    // With a null onClick there is no button, so the section ends after the list.
    onClick?.let {
        NavigationButtonComponent(
            modifier = Modifier.padding(top = AppDimens.spacingLarge),
            text = stringResource(R.string.view_all_amenities, state.totalCount),
            onClick = it,
        )
    }
}
